/*
 * Tests the photo library, with rows added directly through ToolbarHelper. On the grid screen, a
 * tap must open the tapped photo. On the single-photo screen, the delete dialog and the share
 * button are checked.
 */
package com.gardalix.textonphoto.ui;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import com.gardalix.textonphoto.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import unnamed.PhotoItem;
import unnamed.ToolbarHelper;

@RunWith(RobolectricTestRunner.class)
public class PhotoLibraryTest {

    /**
     * The row counts below assume the table holds only the rows the test itself adds.
     */
    private final ToolbarHelper db = new ToolbarHelper(RuntimeEnvironment.getApplication());

    private ShowPhotoLibActivity show() {
        db.addPhoto("/a.jpg");
        db.addPhoto("/b.jpg");
        // Opens the single-photo screen on the second row, "/b.jpg", passed as the serializable
        // PhotoItem extra "Data".
        Intent i = new Intent(RuntimeEnvironment.getApplication(), ShowPhotoLibActivity.class).putExtra("Data", db.loadPhotos().get(1));
        return Robolectric.buildActivity(ShowPhotoLibActivity.class, i).setup().get();
    }

    @Test
    public void tapOpensItem() {
        db.addPhoto("/a.jpg");
        db.addPhoto("/b.jpg");
        PhotoLibraryActivity lib = Robolectric.buildActivity(PhotoLibraryActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, lib.photoRecyclerView.getChildCount());
        // Rows load in ID order, so child 1 is "/b.jpg", and the tap must forward that same
        // PhotoItem.
        lib.photoRecyclerView.getChildAt(1).performClick();
        Intent next = shadowOf(lib).getNextStartedActivity();
        assertEquals(ShowPhotoLibActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("/b.jpg", ((PhotoItem) next.getSerializableExtra("Data")).url);
    }

    @Test
    public void deleteCancelKeepsOkRemoves() {
        ShowPhotoLibActivity a = show();
        a.deleteButton.performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        d.findViewById(R.id.btnCancel).performClick();
        assertFalse(d.isShowing());
        assertEquals(2, db.loadPhotos().size());
        assertFalse(a.isFinishing());
        // Cancel only closes the dialog. OK deletes the shown row, "/b.jpg", leaving "/a.jpg", and
        // closes the screen.
        a.deleteButton.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnOk).performClick();
        assertEquals(1, db.loadPhotos().size());
        assertEquals("/a.jpg", db.loadPhotos().get(0).url);
        assertTrue(a.isFinishing());
    }

    @Test
    public void shareOpensShareScreen() {
        ShowPhotoLibActivity a = show();
        a.shareButton.performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(ShareActivity.class.getName(), next.getComponent().getClassName());
        // Share passes the shown photo's path under "URL", the same key the editor's save flow
        // uses for the share screen.
        assertEquals("/b.jpg", next.getStringExtra("URL"));
    }
}
