/*
 * Writes a small JPEG to external storage and opens the share screen on its path. After waiting
 * for the picture to appear, it checks that sharing wraps a JPEG send intent in a chooser whose
 * stream comes from the app's file provider, and that back finishes the screen.
 */
package com.gardalix.textonphoto.ui;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.widget.ImageView;

import com.gardalix.textonphoto.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class ShareActivityTest {

    @Test
    public void showsAndSharesThroughFileProvider() throws Exception {
        File f = new File(Environment.getExternalStorageDirectory(), "p.jpg");
        try (FileOutputStream out = new FileOutputStream(f)) {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        Intent i = new Intent(RuntimeEnvironment.getApplication(), ShareActivity.class).putExtra("URL", f.getPath());
        ShareActivity a = Robolectric.buildActivity(ShareActivity.class, i).setup().get();
        ImageView img = a.findViewById(R.id.imgPhoto);
        // Polls up to 50 times, 100 ms apart (about five seconds), as the drawable may not be set
        // when setup returns; the sleep gives loading off the main thread time to finish, and idle
        // runs what it posts back.
        for (int n = 0; n < 50 && img.getDrawable() == null; n++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull(img.getDrawable());
        a.findViewById(R.id.imgShare).performClick();
        Intent chooser = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The send intent travels inside the chooser as its EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/jpeg", send.getType());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("com.gardalix.textonphoto.fileprovider", uri.getAuthority());
        a.findViewById(R.id.imgBack).performClick();
        assertTrue(a.isFinishing());
    }
}
