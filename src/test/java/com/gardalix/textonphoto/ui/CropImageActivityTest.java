/*
 * Tests the crop screen under Robolectric. Each test seeds BitmapHolder with a known picture and
 * presses the ratio, save or back buttons. It then checks the bitmap left in BitmapHolder, the
 * result code and whether the activity is finishing.
 */
package com.gardalix.textonphoto.ui;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.*;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.BitmapHolder;

@RunWith(RobolectricTestRunner.class)
public class CropImageActivityTest {

    private CropImageActivity start() {
        Bitmap b = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
        b.eraseColor(Color.RED);
        Paint blue = new Paint();
        blue.setColor(Color.BLUE);
        // The picture is 400x300 red with a blue band from x 50 to x 350 over the full height. A
        // centred 300x300 square is therefore all blue, while the whole picture has a red corner.
        new Canvas(b).drawRect(50, 0, 350, 300, blue);
        BitmapHolder.instance.bitmap = b;
        CropImageActivity a = Robolectric.buildActivity(CropImageActivity.class).setup().get();
        // Runs the tasks posted to the main looper during setup before the test acts.
        shadowOf(Looper.getMainLooper()).idle();
        return a;
    }

    @Test
    public void squareRatioThenSaveGivesCentredSquareFittingTheView() {
        CropImageActivity a = start();
        a.ratio1x1Button.performClick();
        a.saveButton.performClick();
        Bitmap b = BitmapHolder.instance.bitmap;
        assertEquals(b.getWidth(), b.getHeight());
        // The saved square is scaled to the shorter side of the crop view. Its blue corner pixel
        // shows it was cut from the centre band.
        assertEquals(Math.min(a.cropView.getWidth(), a.cropView.getHeight()), b.getWidth());
        assertEquals(Color.BLUE, b.getPixel(0, 0));
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        assertTrue(a.isFinishing());
    }

    @Test
    public void defaultRatioAfterAFixedOneSavesTheWholeImage() {
        CropImageActivity a = start();
        a.ratio1x1Button.performClick();
        a.ratioDefaultButton.performClick();
        a.saveButton.performClick();
        Bitmap b = BitmapHolder.instance.bitmap;
        // The default ratio gives back the whole 400x300 picture, so the ratio is 4:3 within the
        // tolerance and the corner is red.
        assertEquals(4f / 3, b.getWidth() / (float) b.getHeight(), 0.02f);
        assertEquals(Color.RED, b.getPixel(0, 0));
    }

    @Test
    public void backFinishesWithoutResult() {
        CropImageActivity a = start();
        Bitmap before = BitmapHolder.instance.bitmap;
        a.backButton.performClick();
        assertTrue(a.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(a).getResultCode());
        // Back leaves the very same bitmap object in the holder.
        assertSame(before, BitmapHolder.instance.bitmap);
    }
}
