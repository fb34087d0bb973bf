/*
 * Checks three things: the splash screen's five-second hand-off to the main screen, that
 * destroying it earlier starts nothing, and that ad ids saved in the fetch store are copied into
 * the ad preferences at start-up.
 */
package com.gardalix.textonphoto.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import unnamed.FetchHandler;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Test
    public void opensMainScreenAfterFiveSecondsAndFinishes() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Advances the looper clock by five seconds, running the delayed posts due by then.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void leavingBeforeFiveSecondsOpensNothing() {
        // Destroyed right after setup, before any time passes.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().destroy().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        // Nothing is started even after the delay, so destroying cancels or skips the hand-off.
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void copiesRemoteAdIdsIntoAdPreferences() {
        Context context = RuntimeEnvironment.getApplication();
        // commit() writes at once, so the store is filled before the activity reads it.
        context.getSharedPreferences(FetchHandler.SERVER_STORE, Context.MODE_PRIVATE).edit()
                .putString("native_splash_fan", "fan-123").putString("fullscreen_share_admob", "admob-9").commit();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("fan-123", splash.adPreferences.preferences.getString("native_splash_fan", null));
        assertEquals("admob-9", splash.adPreferences.preferences.getString("fullscreen_share_admob", null));
        // A key absent from the store comes out as an empty string, not null.
        assertEquals("", splash.adPreferences.preferences.getString("fullscreen_splash_admob", null));
    }
}
