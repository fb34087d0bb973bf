package com.gardalix.textonphoto.lib;

import android.graphics.Bitmap;

import com.gardalix.textonphoto.ui.TamActivity;

import unnamed.BitmapHolder;

/**
 * The text editor on the image in BitmapHolder, when it is opened with no URL.
 */
public class EditImageActivity extends TamActivity {
    @Override
    public Bitmap loadBitmap(String url) {
        // With no URL, the image comes from BitmapHolder. Any URL is left to TamActivity to load.
        return url == null ? BitmapHolder.instance.bitmap : super.loadBitmap(url);
    }
}
