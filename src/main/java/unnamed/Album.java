package unnamed;

import java.util.Vector;

/**
 * A media store bucket and its photos, oldest first.
 */
public class Album {
    private final String name;
    private final Vector<Photo> photos = new Vector<>();

    public Album(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    /**
     * Returns the live list, not a copy. AlbumLoader fills it in place.
     */
    public Vector<Photo> getPhotos() {
        return photos;
    }
}
