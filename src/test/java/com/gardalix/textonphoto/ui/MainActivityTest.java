/*
 * Tests the start screen. The buttons must open the albums and library screens. The edit button
 * starts an image pick, and the pick's result is fed back through onActivityResult to check what
 * lands in BitmapHolder and which screen opens next.
 */
package com.gardalix.textonphoto.ui;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;

import com.gardalix.textonphoto.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

import unnamed.BitmapHolder;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMediaImages.class)
public class MainActivityTest {
    /**
     * JUnit builds a new test instance for each test, so each test gets a freshly set-up activity.
     */
    private final MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

    private String opened(int button) {
        main.findViewById(button).performClick();
        return shadowOf(main).getNextStartedActivity().getComponent().getClassName();
    }

    /**
     * Clears BitmapHolder and presses edit. It checks that the started intent asks for any image
     * with GET_CONTENT, then returns that launch's request code so the test can answer it.
     */
    private int pick() {
        BitmapHolder.instance.bitmap = null;
        main.findViewById(R.id.btnEdit).performClick();
        Intent pick = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        assertEquals("image/*", pick.getType());
        return shadowOf(main).getNextStartedActivityForResult().requestCode;
    }

    @Test
    public void buttonsOpenAlbumsAndLibrary() {
        assertEquals(SelectAlbumActivity.class.getName(), opened(R.id.btnAlbums));
        assertEquals(PhotoLibraryActivity.class.getName(), opened(R.id.btnLibrary));
    }

    @Test
    public void pickedImageFillsHolderAndOpensRotateScreen() {
        // A 6x4 image with one red pixel at (5, 0) is served as PNG bytes from a content uri.
        // Width 6 and the red pixel in the same place show the picked image is decoded whole, with
        // no scaling or rotation.
        Bitmap image = Bitmap.createBitmap(6, 4, Bitmap.Config.ARGB_8888);
        image.setPixel(5, 0, Color.RED);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        image.compress(Bitmap.CompressFormat.PNG, 100, png);
        Uri uri = Uri.parse("content://media/7");
        shadowOf(main.getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(png.toByteArray()));
        main.onActivityResult(pick(), Activity.RESULT_OK, new Intent().setData(uri));
        assertEquals(6, BitmapHolder.instance.bitmap.getWidth());
        assertEquals(Color.RED, BitmapHolder.instance.bitmap.getPixel(5, 0));
        assertEquals(SelectTabActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void cancelledPickStartsNothing() {
        // A cancelled pick starts no screen and leaves the holder null, as pick() set it.
        main.onActivityResult(pick(), Activity.RESULT_CANCELED, null);
        assertNull(shadowOf(main).getNextStartedActivity());
        assertNull(BitmapHolder.instance.bitmap);
    }
}
