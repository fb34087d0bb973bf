/*
 * Receives AlbumLoader's result: the albums found, or onError when the query fails.
 */
package unnamed;

import java.util.Vector;

public interface AlbumListener {
    void onAlbumsLoaded(Vector<Album> albums);

    void onError();
}
