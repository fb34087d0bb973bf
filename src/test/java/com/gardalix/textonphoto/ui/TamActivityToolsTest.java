/*
 * Exercises the editor's picture tools: flip and rotate, filters, sticker and crop results,
 * saving, and the back prompt. open() starts the editor on a URL and runs pending main-looper
 * work, and shown() returns the bitmap behind the source view. Crop and save pass data on through
 * the shared bitmap holder, the share screen's URL extra and the photo database.
 */
package com.gardalix.textonphoto.ui;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;

import com.gardalix.textonphoto.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import unnamed.BitmapHolder;
import unnamed.SaveSettings;
import unnamed.SaveTarget;
import unnamed.SaveTask;

@RunWith(RobolectricTestRunner.class)
public class TamActivityToolsTest {

    private TamActivity open(String url) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), TamActivity.class).putExtra("URL", url);
        TamActivity a = Robolectric.buildActivity(TamActivity.class, i).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return a;
    }

    private static Bitmap shown(TamActivity a) {
        return ((BitmapDrawable) a.photoEditorView.getSource().getDrawable()).getBitmap();
    }

    @Test
    public void flipMirrorsAndRotateSwapsSize() {
        TamActivity a = open("background/blue.png");
        // Replacing the bitmap field after start-up shows that the tools work from that field: a 3
        // by 2 blue image with red at (0, 0).
        a.bitmap = Bitmap.createBitmap(3, 2, Bitmap.Config.ARGB_8888);
        a.bitmap.eraseColor(Color.BLUE);
        a.bitmap.setPixel(0, 0, Color.RED);
        a.flipView.performClick();
        // A left-right flip moves red from x 0 to x 2.
        assertEquals(Color.RED, shown(a).getPixel(2, 0));
        assertEquals(Color.BLUE, shown(a).getPixel(0, 0));
        a.rotateView.performClick();
        // A quarter turn makes 3 by 2 into 2 by 3.
        assertEquals(2, shown(a).getWidth());
        assertEquals(3, shown(a).getHeight());
    }

    @Test
    public void sharedImageWithoutUrlStays() throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "shared.png");
        Bitmap picture = Bitmap.createBitmap(6, 4, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(file)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // An image shared in as intent data, with no URL extra.
        Intent i = new Intent(RuntimeEnvironment.getApplication(), TamActivity.class)
                .setDataAndType(Uri.fromFile(file), "image/png");
        TamActivity a = Robolectric.buildActivity(TamActivity.class, i).setup().get();
        assertEquals(6, a.photoEditorView.getSource().getDrawable().getIntrinsicWidth());
        // No assert follows: the test passes if flipping this image doesn't throw.
        a.flipView.performClick();
    }

    @Test
    public void filterTapChangesShownPixels() {
        TamActivity a = open("background/blue.png");
        a.filterView.performClick();
        // Lays out the filter list so its holders can be found.
        shadowOf(Looper.getMainLooper()).idle();
        int before = drawSource(a);
        a.filterRecycler.findViewHolderForAdapterPosition(3).itemView.performClick();
        // Filter 3 changes the centre pixel, and filter 0 brings back exactly the unfiltered
        // value.
        assertNotEquals(before, drawSource(a));
        a.filterRecycler.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals(before, drawSource(a));
    }

    private static int drawSource(TamActivity a) {
        // Renders only the source view into a bitmap the size of the editor view and samples its
        // centre.
        Bitmap out = Bitmap.createBitmap(a.photoEditorView.getWidth(), a.photoEditorView.getHeight(), Bitmap.Config.ARGB_8888);
        a.photoEditorView.getSource().draw(new Canvas(out));
        return out.getPixel(out.getWidth() / 2, out.getHeight() / 2);
    }

    @Test
    public void stickerAndCropResults() {
        TamActivity a = open("background/blue.png");
        ShadowActivity s = shadowOf(a);
        a.stickerView.performClick();
        assertEquals(100, s.getNextStartedActivityForResult().requestCode);
        // A cancelled result with null data adds no child; an OK one with an asset path adds one
        // sticker view.
        a.onActivityResult(100, Activity.RESULT_CANCELED, null);
        assertEquals(1, a.photoEditorView.getChildCount());
        a.onActivityResult(100, Activity.RESULT_OK, new Intent().putExtra("Image", "tab1/circle.png"));
        assertEquals(2, a.photoEditorView.getChildCount());
        a.cropView.performClick();
        ShadowActivity.IntentForResult crop = s.getNextStartedActivityForResult();
        assertEquals(CropImageActivity.class.getName(), crop.intent.getComponent().getClassName());
        assertEquals(200, crop.requestCode);
        // Starting crop puts the editor's own bitmap object into the holder.
        assertSame(a.bitmap, BitmapHolder.instance.bitmap);
        Bitmap cropped = Bitmap.createBitmap(5, 4, Bitmap.Config.ARGB_8888);
        BitmapHolder.instance.bitmap = cropped;
        // On a crop result the editor shows whatever bitmap the holder now has, and that bitmap
        // becomes the one the tools use: rotating the 5 by 4 crop gives width 4.
        a.onActivityResult(200, Activity.RESULT_OK, null);
        assertSame(cropped, shown(a));
        a.rotateView.performClick();
        assertEquals(4, shown(a).getWidth());
    }

    @Test
    public void saveWritesJpegAddsRowAndOpensShare() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        TamActivity a = open("background/blue.png");
        a.saveView.performClick();
        Intent share = shadowOf(a).getNextStartedActivity();
        assertEquals(ShareActivity.class.getName(), share.getComponent().getClassName());
        String path = share.getStringExtra("URL");
        Bitmap saved = BitmapFactory.decodeFile(path);
        // The saved JPEG is 3 wide for 4 tall, within 0.01, and its top centre is strongly blue.
        assertEquals(0.75f, saved.getWidth() / (float) saved.getHeight(), 0.01f);
        int top = saved.getPixel(saved.getWidth() / 2, 0);
        assertTrue(Integer.toHexString(top), Color.blue(top) > 200);
        // One database row is added, holding the same path passed to the share screen.
        assertEquals(1, a.database.loadPhotos().size());
        assertEquals(path, a.database.loadPhotos().get(0).url);
    }

    @Test
    public void saveWithoutPermissionOrToMissingDirWritesNothing() {
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        TamActivity a = open("background/blue.png");
        a.saveView.performClick();
        assertNull(shadowOf(a).getNextStartedActivity());
        // Storage stays empty when the permission is denied.
        assertEquals(0, Environment.getExternalStorageDirectory().list().length);
        String bad = Environment.getExternalStorageDirectory() + "/missing/x.jpg";
        // Calls the editor view's save directly, not through the button, with a target whose
        // parent folder doesn't exist.
        a.photoEditorView.saveFilter(new SaveTask(a.photoEditor, new SaveSettings(new SaveSettings.Builder(), null), new SaveTarget(a, bad)));
        assertEquals("Could not save the photo", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(a).getNextStartedActivity());
        // A failed write shows the toast and neither opens the share screen nor adds a row.
        assertEquals(0, a.database.loadPhotos().size());
    }

    @Test
    public void backAsksBeforeClosing() {
        TamActivity a = open("background/blue.png");
        a.onBackPressed();
        Dialog d = ShadowDialog.getLatestDialog();
        // Cancel closes the prompt and leaves the editor open; OK then finishes it.
        d.findViewById(R.id.btnCancel).performClick();
        assertFalse(d.isShowing());
        assertFalse(a.isFinishing());
        a.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnOk).performClick();
        assertTrue(a.isFinishing());
    }
}
