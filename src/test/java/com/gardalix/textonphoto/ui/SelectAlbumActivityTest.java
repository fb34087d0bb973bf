/*
 * Tests the album picker against a fake media store registered under authority "media". The albums
 * tab must group rows by bucket, and the backgrounds tab must still work when the store query
 * fails. Neither tab appears until storage permission is granted.
 */
package com.gardalix.textonphoto.ui;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gardalix.textonphoto.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SelectAlbumActivityTest {
    static final String READ = Manifest.permission.READ_EXTERNAL_STORAGE, WRITE = Manifest.permission.WRITE_EXTERNAL_STORAGE;

    /** The media store: two buckets, rows out of date order; sorted as the query asks. */
    public static class Media extends ContentProvider {
        /**
         * Column order of each fake row. A requested column's name is looked up here to find its
         * value.
         */
        static final List<String> COLUMNS = Arrays.asList("_data", "bucket_id", "bucket_display_name", "date_added");

        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            Object[][] rows = {{"/s/b1.jpg", "2", "Trips", 30}, {"/s/a1.jpg", "1", "Camera", 10},
                    {"/s/b0.jpg", "2", "Trips", 20}, {"/s/a2.jpg", "1", "Camera", 40}};
            // Sorts by date_added, reversed when the sort clause ends in DESC. Descending gives a2
            // (40), b1 (30), b0 (20), a1 (10).
            Arrays.sort(rows, Comparator.comparingInt(r -> (int) r[3] * (sort.endsWith("DESC") ? -1 : 1)));
            // The cursor holds only the requested columns, in the order asked, so the activity's
            // projection decides what it can read.
            MatrixCursor cursor = new MatrixCursor(projection);
            for (Object[] row : rows) {
                MatrixCursor.RowBuilder builder = cursor.newRow();
                for (String column : projection) builder.add(row[COLUMNS.indexOf(column)]);
            }
            return cursor;
        }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    public static class Broken extends Media {
        /**
         * Every query throws SecurityException, so the albums page has to cope with a failed
         * query.
         */
        @Override public Cursor query(Uri uri, String[] p, String s, String[] a, String o) { throw new SecurityException(); }
    }

    private SelectAlbumActivity open() {
        SelectAlbumActivity activity = Robolectric.buildActivity(SelectAlbumActivity.class).setup().get();
        // Runs main-looper work left by setup before the pages are read.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private RecyclerView page(SelectAlbumActivity activity, int page) {
        // Takes the fragment at that index and casts its root view to RecyclerView, so each page's
        // root must be a RecyclerView.
        return (RecyclerView) activity.getSupportFragmentManager().getFragments().get(page).getView();
    }

    @Test
    public void albumTapOpensItsPhotos() {
        Robolectric.setupContentProvider(Media.class, "media");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(READ, WRITE);
        SelectAlbumActivity activity = open();
        assertEquals("Albums", activity.tabLayout.getTabAt(0).getText());
        assertEquals("Backgrounds", activity.tabLayout.getTabAt(1).getText());
        RecyclerView albums = page(activity, 0);
        // Child 1 is the Trips album, with its two rows shown as the count. Tapping it opens the
        // photo grid with POSITION set to that album's index.
        assertEquals("Trips (2)", ((TextView) albums.getChildAt(1).findViewById(R.id.txtItem)).getText().toString());
        albums.getChildAt(1).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(SelectPhotoActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1, next.getIntExtra("POSITION", -1));
    }

    @Test
    public void failedMediaQueryLeavesAlbumsEmptyButBackgroundTapOpensEditor() {
        Robolectric.setupContentProvider(Broken.class, "media");
        // Only read is granted here, and that alone is enough for the pages to be built.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(READ);
        SelectAlbumActivity activity = open();
        // The failed query leaves the albums page with no adapter at all, rather than an empty
        // one.
        assertNull(page(activity, 0).getAdapter());
        RecyclerView backgrounds = page(activity, 1);
        assertEquals(2, backgrounds.getAdapter().getItemCount());
        backgrounds.getChildAt(0).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(TamActivity.class.getName(), next.getComponent().getClassName());
        // The first background opens in the editor by its asset path, without a FLAG extra.
        assertEquals("background/blue.png", next.getStringExtra("URL"));
        assertFalse(next.hasExtra("FLAG"));
    }

    @Test
    public void deniedPermissionsAreRequestedAndAlbumsWaitForGrant() {
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(READ, WRITE);
        SelectAlbumActivity activity = open();
        // With both permissions denied, opening the screen asks for read and write under request
        // code 115 and builds no pages.
        assertEquals(115, shadowOf(activity).getLastRequestedPermission().requestCode);
        String[] perms = {READ, WRITE};
        assertArrayEquals(perms, shadowOf(activity).getLastRequestedPermission().requestedPermissions);
        assertNull(activity.viewPager.getAdapter());
        // A denied answer still builds nothing. Only a granted answer for the same code adds the
        // Albums and Backgrounds tabs.
        activity.onRequestPermissionsResult(115, perms, new int[] {PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        assertNull(activity.viewPager.getAdapter());
        activity.onRequestPermissionsResult(115, perms, new int[] {PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        assertEquals(2, activity.tabLayout.getTabCount());
    }
}
