/*
 * Robolectric sends calls to the static getBitmap into this shadow, which hands them back to the
 * framework method through a reflector. TamActivityTextTest turns the shadow on through @Config.
 */
package com.gardalix.textonphoto.ui;

import static org.robolectric.util.reflector.Reflector.reflector;

import android.content.ContentResolver;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;
import org.robolectric.util.reflector.Static;

/** Runs the platform's getBitmap (open the uri's stream, decode it) instead of Robolectric's blank bitmap. */
@Implements(MediaStore.Images.Media.class)
public class ShadowMediaImages {
    @Implementation
    protected static Bitmap getBitmap(ContentResolver resolver, Uri uri) {
        // @Direct reaches the framework's body rather than this shadow, so the call doesn't loop
        // back here.
        return reflector(MediaReflector.class).getBitmap(resolver, uri);
    }

    @ForType(MediaStore.Images.Media.class)
    interface MediaReflector {
        @Static
        @Direct
        Bitmap getBitmap(ContentResolver resolver, Uri uri);
    }
}
