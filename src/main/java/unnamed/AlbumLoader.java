/*
 * Queries the external images sorted by date added, oldest first, and builds one Album per bucket
 * id, appending each image path in that order. The listener is called on the caller's thread
 * before loadAlbums returns, either with the albums or with onError.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Vector;

/**
 * Reads the device's images from the media store and groups them by bucket.
 */
public final class AlbumLoader {
    private AlbumLoader() {
    }

    /** Synchronous: the listener has been called when this returns. */
    public static void loadAlbums(Context context, AlbumListener listener) {
        String[] projection = {MediaStore.Images.Media.DATA, MediaStore.Images.Media.BUCKET_ID,
                MediaStore.Images.Media.BUCKET_DISPLAY_NAME};
        Map<String, Album> albums = new LinkedHashMap<>();
        try (Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                projection, null, null, MediaStore.Images.Media.DATE_ADDED + " ASC")) {
            if (cursor == null) {
                listener.onError();
                return;
            }
            while (cursor.moveToNext()) {
                // Columns are read by index, so 0, 1 and 2 must follow the order of the
                // projection.
                String bucketId = cursor.getString(1);
                Album album = albums.get(bucketId);
                if (album == null) {
                    // An album is named from the first row of its bucket. The LinkedHashMap keeps
                    // albums ordered by their oldest photo.
                    album = new Album(cursor.getString(2));
                    albums.put(bucketId, album);
                }
                album.getPhotos().add(new Photo(cursor.getString(0)));
            }
        } catch (RuntimeException e) {
            listener.onError();
            // The return keeps onAlbumsLoaded from also running after a failure.
            return;
        }
        // A query with no images gives an empty vector, not an error.
        listener.onAlbumsLoaded(new Vector<>(albums.values()));
    }
}
