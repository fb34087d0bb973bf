/*
 * Checks that the photo list for the album at position 1 shows the two paths the media provider
 * yields, b1 before b0, and that tapping the first row opens the editor on that path with the FLAG
 * extra set.
 */
package com.gardalix.textonphoto.ui;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class SelectPhotoActivityTest {

    @Test
    public void showsAlbumNewestFirstAndTapOpensEditorOnFile() {
        // Serves the provider class defined in the album test under the "media" authority, so the
        // activity's media queries are answered by it.
        Robolectric.setupContentProvider(SelectAlbumActivityTest.Media.class, "media");
        Intent intent = new Intent().putExtra("POSITION", 1);
        SelectPhotoActivity activity = Robolectric.buildActivity(SelectPhotoActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("/s/b1.jpg", "/s/b0.jpg"), activity.photoPaths);
        assertEquals(2, activity.recyclerView.getChildCount());
        activity.recyclerView.getChildAt(0).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(TamActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("/s/b1.jpg", next.getStringExtra("URL"));
        assertTrue(next.getBooleanExtra("FLAG", false));
    }
}
