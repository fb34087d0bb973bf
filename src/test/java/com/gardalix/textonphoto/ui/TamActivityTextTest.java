/*
 * Drives the editor's text tools on a 40 by 30 PNG, read through the content resolver and decoded
 * by the real getBitmap via ShadowMediaImages. open() starts the editor and shows the text panel.
 * tool() taps a tool by its list position, dialog() fills and confirms the latest text dialog, and
 * text(i) fetches the i-th added text.
 */
package com.gardalix.textonphoto.ui;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gardalix.textonphoto.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMediaImages.class)
public class TamActivityTextTest {
    /**
     * Positions of the tools in toolRecycler, in list order.
     */
    private static final int TEXT = 0, ADD_TEXT = 1, FONT = 2, FONT_SIZE = 3, FONT_COLOR = 4, OPACITY = 5;
    private TamActivity activity;

    private void open() throws Exception {
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(f)) {
            Bitmap photo = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
            // A single green pixel later shows the bitmap holds the file's pixels, not a blank
            // image.
            photo.setPixel(39, 0, Color.GREEN);
            photo.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Gives the content resolver a stream for the file's uri, which getBitmap reads.
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver())
                .registerInputStream(Uri.fromFile(f), new FileInputStream(f));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TamActivity.class)
                .putExtra("URL", f.getPath()).putExtra("FLAG", true);
        activity = Robolectric.buildActivity(TamActivity.class, intent).setup().get();
        idle();
        assertEquals(40, activity.bitmap.getWidth());
        assertEquals(Color.GREEN, activity.bitmap.getPixel(39, 0));
        // Opens the text panel the tests work in.
        activity.addTextView.performClick();
        idle();
    }

    private void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void click(RecyclerView list, int i) {
        // Holders exist only for laid-out rows, so the row is scrolled to and laid out first;
        // otherwise findViewHolderForAdapterPosition would return null.
        list.scrollToPosition(i);
        idle();
        list.findViewHolderForAdapterPosition(i).itemView.performClick();
        idle();
    }

    private void tool(int i) {
        click(activity.toolRecycler, i);
    }

    private void dialog(String text, int colorCell) {
        Dialog d = ShadowDialog.getLatestDialog();
        // Idle lets the dialog lay out its colour list before a cell is tapped; a negative
        // colorCell keeps the default colour.
        idle();
        ((EditText) d.findViewById(R.id.edtText)).setText(text);
        if (colorCell >= 0) click(d.findViewById(R.id.recyclerViewColor), colorCell);
        d.findViewById(R.id.btnDone).performClick();
        idle();
    }

    private TextView text(int i) {
        // With no texts the editor view has one child, so the i-th text sits at i + 1.
        return (TextView) activity.photoEditorView.getChildAt(i + 1);
    }

    private void touch(View v, int action, float x) {
        long t = SystemClock.uptimeMillis();
        // A one-pointer event at (x, 5) in the view's own coordinates; recycling returns it to the
        // pool.
        MotionEvent e = MotionEvent.obtain(t, t, action, x, 5, 0);
        v.dispatchTouchEvent(e);
        e.recycle();
        idle();
    }

    @Test
    public void addsTwoTextsAndRestylesTheChosenOne() throws Exception {
        open();
        tool(TEXT);
        // Colour cell 3 turns out red, while no pick leaves the second text black.
        dialog("Hello", 3);
        tool(TEXT);
        dialog("World", -1);
        assertEquals(3, activity.photoEditorView.getChildCount());
        TextView first = text(0), second = text(1);
        Typeface plain = first.getTypeface();
        assertEquals("Hello", first.getText().toString());
        assertEquals(Color.RED, first.getCurrentTextColor());
        assertEquals(Color.BLACK, second.getCurrentTextColor());
        assertEquals(25f, second.getTextSize(), 0.01f);

        // Tapping a text makes it the target that the later tools act on.
        second.performClick();
        assertSame(second, activity.currentTarget.view);
        tool(ADD_TEXT);
        // The edit dialog opens prefilled with the target's text.
        assertEquals("World", ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.edtText)).getText().toString());
        dialog("World!", 8);
        assertEquals("World!", second.getText().toString());
        assertEquals(Color.BLUE, second.getCurrentTextColor());

        tool(FONT);
        // The font tab has three typefaces; cell 1 is the DejaVu Sans Mono asset, compared by
        // identity.
        assertEquals(3, activity.fontRecycler.getAdapter().getItemCount());
        click(activity.fontRecycler, 1);
        assertSame(Typeface.createFromAsset(activity.getAssets(), "font/DejaVuSansMono.ttf"), second.getTypeface());
        tool(FONT_SIZE);
        activity.sizeSeekBar.setProgress(40);
        assertEquals(40f, second.getTextSize(), 0.01f);
        tool(FONT_COLOR);
        // The colour tool reuses fontRecycler as its list; cell 2 is gray.
        click(activity.fontRecycler, 2);
        assertEquals(Color.GRAY, second.getCurrentTextColor());
        tool(ADD_TEXT);
        assertEquals(Color.GRAY, ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.edtText)).getCurrentTextColor());
        dialog("World!", -1);
        assertEquals(Color.GRAY, second.getCurrentTextColor());
        tool(OPACITY);
        assertEquals(View.VISIBLE, activity.colorLayout.getVisibility());
        activity.opacitySeekBar.setProgress(10);
        // Progress 10 gives alpha 0x80 and keeps the gray's RGB.
        assertEquals(0x80888888, second.getCurrentTextColor());
        // At the bar's full width the stub's colorAt gets fraction 1, so position 7, index 6, t 1,
        // giving white; the alpha 0x80 survives the colour change.
        touch(activity.colorSeekBar, MotionEvent.ACTION_DOWN, activity.colorSeekBar.getWidth());
        assertEquals(0x80FFFFFF, second.getCurrentTextColor());

        // The first text kept every earlier style, so each tool touched only the target.
        assertEquals("Hello", first.getText().toString());
        assertEquals(Color.RED, first.getCurrentTextColor());
        assertEquals(25f, first.getTextSize(), 0.01f);
        assertSame(plain, first.getTypeface());
    }

    @Test
    public void emptyTextAndPicksWithoutTargetChangeNothing() throws Exception {
        open();
        tool(TEXT);
        // Whitespace-only text adds no view.
        dialog("  ", 3);
        assertEquals(1, activity.photoEditorView.getChildCount());
        tool(TEXT);
        dialog("Hi", -1);
        TextView t = text(0);
        Dialog last = ShadowDialog.getLatestDialog();
        tool(ADD_TEXT);
        // With no target, the edit tool opens no new dialog.
        assertSame(last, ShadowDialog.getLatestDialog());

        t.performClick();
        // Tapping the photo clears the selection.
        activity.photoEditorView.getSource().performClick();
        assertNull(activity.currentTarget);
        float x = t.getTranslationX();
        // A drag moves the text by the finger's 60 px and doesn't select it.
        touch(t, MotionEvent.ACTION_DOWN, 0);
        touch(t, MotionEvent.ACTION_MOVE, 60);
        touch(t, MotionEvent.ACTION_UP, 60);
        assertEquals(x + 60, t.getTranslationX(), 0.01f);
        assertNull(activity.currentTarget);

        Typeface plain = t.getTypeface();
        tool(FONT);
        click(activity.fontRecycler, 1);
        activity.sizeSeekBar.setProgress(60);
        tool(FONT_COLOR);
        click(activity.fontRecycler, 3);
        tool(OPACITY);
        activity.opacitySeekBar.setProgress(4);
        touch(activity.colorSeekBar, MotionEvent.ACTION_DOWN, activity.colorSeekBar.getWidth());
        // None of the style tools changed the unselected text.
        assertSame(plain, t.getTypeface());
        assertEquals(25f, t.getTextSize(), 0.01f);
        assertEquals(Color.BLACK, t.getCurrentTextColor());

        // Closing hides the text panel and brings the tab bar back.
        activity.findViewById(R.id.imgCloseText).performClick();
        assertEquals(View.GONE, activity.textLayout.getVisibility());
        assertEquals(View.VISIBLE, activity.tabLayout.getVisibility());
    }
}
