/*
 * Tests the filter screen on a plain orange 40x30 picture. The tests tap filter cells and read the
 * centre of the drawn source view, and they save, then decode the written JPEG and read its
 * library row. They also force a save failure and check the back and close buttons.
 */
package com.gardalix.textonphoto.ui;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.*;
import android.os.Environment;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.List;

import unnamed.BitmapHolder;
import unnamed.PhotoItem;
import unnamed.ToolbarHelper;

@RunWith(RobolectricTestRunner.class)
public class FilterActivityTest {
    /**
     * NEGATIVE is ORANGE with each channel taken from 255: (255-200, 255-100, 255-50) = (55, 155,
     * 205).
     */
    private static final int ORANGE = Color.rgb(200, 100, 50), NEGATIVE = Color.rgb(55, 155, 205);

    private FilterActivity start() {
        Bitmap b = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        b.eraseColor(ORANGE);
        BitmapHolder.instance.bitmap = b;
        FilterActivity a = Robolectric.buildActivity(FilterActivity.class).setup().get();
        // Runs main-looper work posted up to one second ahead before the test acts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return a;
    }

    private static int centre(Bitmap b) {
        return b.getPixel(b.getWidth() / 2, b.getHeight() / 2);
    }

    /**
     * Taps the filter cell at that adapter position, renders the source view into a bitmap of the
     * same size and returns its centre pixel.
     */
    private static int shown(FilterActivity a, int cell) {
        a.filterRecyclerView.findViewHolderForAdapterPosition(cell).itemView.performClick();
        View v = a.photoEditorView.getSource();
        Bitmap b = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        v.draw(new Canvas(b));
        return centre(b);
    }

    /**
     * JPEG is lossy, so the saved colour only has to come within a summed channel difference of 8.
     * The failure message shows the actual colour in hex.
     */
    private static void assertNear(int expected, int actual) {
        assertTrue(Integer.toHexString(actual), Math.abs(Color.red(expected) - Color.red(actual))
                + Math.abs(Color.green(expected) - Color.green(actual)) + Math.abs(Color.blue(expected) - Color.blue(actual)) < 9);
    }

    @Test
    public void filterTapChangesTheImage() {
        FilterActivity a = start();
        // Cell 3 inverts the colour, cell 1 gives a gray with equal channels, cell 2 differs from
        // that gray, and cell 0 restores the original.
        assertEquals(NEGATIVE, shown(a, 3));
        int gray = shown(a, 1);
        assertNotEquals(ORANGE, gray);
        assertEquals(Color.red(gray), Color.green(gray));
        assertEquals(Color.green(gray), Color.blue(gray));
        assertNotEquals(gray, shown(a, 2));
        assertEquals(ORANGE, shown(a, 0));
    }

    @Test
    public void saveWritesFilteredJpegAndLibraryRowThenFinishes() {
        FilterActivity a = start();
        shown(a, 3);
        a.saveButton.performClick();
        List<PhotoItem> rows = new ToolbarHelper(a).loadPhotos();
        assertEquals(1, rows.size());
        File f = new File(rows.get(0).url);
        assertEquals(Environment.getExternalStorageDirectory(), f.getParentFile());
        // The file lies directly in external storage and its centre decodes to the inverted
        // colour, which shows the chosen filter is what gets written.
        assertNear(NEGATIVE, centre(BitmapFactory.decodeFile(f.getPath())));
        assertTrue(a.isFinishing());
    }

    @Test
    public void saveFailureToastsAndStays() throws Exception {
        File ext = Environment.getExternalStorageDirectory();
        // Replacing the storage directory with a plain file of the same name makes opening the
        // output path fail. delete only succeeds while the directory is empty.
        assertTrue(ext.delete() && ext.createNewFile());
        FilterActivity a = start();
        a.saveButton.performClick();
        assertEquals("Could not save the photo", ShadowToast.getTextOfLatestToast());
        assertTrue(new ToolbarHelper(a).loadPhotos().isEmpty());
        assertFalse(a.isFinishing());
    }

    @Test
    public void backAndCloseFinish() {
        FilterActivity a = start();
        a.backButton.performClick();
        assertTrue(a.isFinishing());
        FilterActivity b = start();
        b.closeButton.performClick();
        assertTrue(b.isFinishing());
    }
}
