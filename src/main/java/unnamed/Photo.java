package unnamed;

/**
 * One image in an album, by its file path.
 */
public class Photo {
    private final String path;

    public Photo(String path) {
        // The media store DATA value, loaded by Glide.
        this.path = path;
    }

    public String getPath() {
        return path;
    }
}
