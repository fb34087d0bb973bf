/*
 * Checks that picking the second tab and then its second sticker finishes the picker with
 * RESULT_OK, the sticker's asset path under that tab's folder, and a Position of 1.
 */
package com.gardalix.textonphoto.ui;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StickerActivityTest {

    @Test
    public void pickOnSecondTabReturnsAssetPathAndTab() {
        StickerActivity a = Robolectric.buildActivity(StickerActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        a.tabList.findViewHolderForAdapterPosition(1).itemView.performClick();
        // Lets the sticker list refill for the chosen tab before its holders are looked up.
        shadowOf(Looper.getMainLooper()).idle();
        a.stickerList.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertTrue(a.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        Intent r = shadowOf(a).getResultIntent();
        assertEquals("tab2/star.png", r.getStringExtra("Image"));
        assertEquals(1, r.getIntExtra("Position", -1));
    }
}
