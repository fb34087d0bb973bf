/*
 * Drives the tab screen on a small bitmap put in the shared holder, through its transform buttons,
 * sticker results, saving, and hand-off to the text editor. start() builds the bitmap and the
 * activity, and each test then reads the shown image back through shown() or checks what was
 * written or started.
 */
package com.gardalix.textonphoto.ui;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.*;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.os.Looper;

import com.gardalix.textonphoto.custom_view.StickerImageView;
import com.gardalix.textonphoto.lib.EditImageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;

import unnamed.BitmapHolder;

@RunWith(RobolectricTestRunner.class)
public class SelectTabActivityTest {

    /**
     * Black 40 by 30 image with red at x 0 to 19, y 0 to 14, stored in the holder before the
     * activity is built.
     */
    private SelectTabActivity start() {
        Bitmap b = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        b.eraseColor(Color.BLACK);
        Paint red = new Paint();
        red.setColor(Color.RED);
        new Canvas(b).drawRect(0, 0, 20, 15, red);
        BitmapHolder.instance.bitmap = b;
        SelectTabActivity a = Robolectric.buildActivity(SelectTabActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return a;
    }

    private static Bitmap shown(SelectTabActivity a) {
        return ((BitmapDrawable) a.mainImage.getDrawable()).getBitmap();
    }

    @Test
    public void rotateFlipAndReverseTurnTheImage() {
        SelectTabActivity a = start();
        a.rotateButton.performClick();
        // After the turn the image is 30 by 40 with red at x 15 to 29, y 0 to 19, as a clockwise
        // quarter turn gives.
        assertEquals(30, shown(a).getWidth());
        assertEquals(Color.RED, shown(a).getPixel(29, 0));
        // A left-right mirror moves red to x 0 to 14.
        a.flipButton.performClick();
        assertEquals(Color.RED, shown(a).getPixel(0, 0));
        // Red moves to x 15 to 29, y 20 to 39, as a half turn does.
        a.reverseButton.performClick();
        assertEquals(Color.BLACK, shown(a).getPixel(0, 0));
        assertEquals(Color.RED, shown(a).getPixel(29, 39));
    }

    @Test
    public void stickerResultAddsStickerAndSaveWritesJpegWithoutFrames() {
        SelectTabActivity a = start();
        // A cancelled result and an OK under another request code both add nothing, so the
        // container keeps its one starting child and the sticker lands at index 1.
        a.onActivityResult(100, Activity.RESULT_CANCELED, new Intent().putExtra("Image", "tab2/square.png"));
        a.onActivityResult(7, Activity.RESULT_OK, new Intent().putExtra("Image", "tab2/square.png"));
        assertEquals(1, a.stickerContainer.getChildCount());
        a.onActivityResult(100, Activity.RESULT_OK, new Intent().putExtra("Image", "tab2/square.png"));
        shadowOf(Looper.getMainLooper()).idle();
        StickerImageView s = (StickerImageView) a.stickerContainer.getChildAt(1);
        assertEquals(s.getDrawable().getIntrinsicWidth(), s.getWidth());
        assertEquals(a.stickerContainer.getWidth() / 2, s.getLeft() + s.getWidth() / 2, 1);
        a.saveButton.performClick();
        File[] out = Environment.getExternalStorageDirectory().listFiles((d, n) -> n.endsWith(".jpg"));
        assertEquals(1, out.length);
        Bitmap saved = BitmapFactory.decodeFile(out[0].getPath());
        assertEquals(a.stickerContainer.getWidth(), saved.getWidth());
        // A pixel just inside the sticker's left edge at half height must not be strongly blue
        // unless it is also strongly red.
        int edge = saved.getPixel(s.getLeft() + 1, s.getTop() + s.getHeight() / 2);
        assertTrue(Integer.toHexString(edge), Color.blue(edge) < 128 || Color.red(edge) > 128);
    }

    @Test
    public void saveToMissingStorageWritesNothing() {
        SelectTabActivity a = start();
        File missing = new File(Environment.getExternalStorageDirectory(), "missing");
        // Points storage at a folder that doesn't exist; saving must not create it.
        ShadowEnvironment.setExternalStorageDirectory(missing.toPath());
        a.saveButton.performClick();
        assertFalse(missing.exists());
    }

    @Test
    public void textOpensEditorOnTheHolderImageAndFinishes() {
        SelectTabActivity a = start();
        a.textButton.performClick();
        assertTrue(a.isFinishing());
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(EditImageActivity.class.getName(), next.getComponent().getClassName());
        // The holder's image is as wide as the shown view, and the editor then shows that very
        // bitmap object.
        assertEquals(a.mainImage.getWidth(), BitmapHolder.instance.bitmap.getWidth());
        EditImageActivity e = Robolectric.buildActivity(EditImageActivity.class, next).setup().get();
        assertSame(BitmapHolder.instance.bitmap,
                ((BitmapDrawable) e.photoEditorView.getSource().getDrawable()).getBitmap());
    }
}
