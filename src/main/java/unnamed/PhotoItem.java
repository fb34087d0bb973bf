package unnamed;

import java.io.Serializable;

/**
 * A row of the photo library.
 */
public class PhotoItem implements Serializable {
    /**
     * Serializable so it can travel as the "Data" intent extra; id is the PHOTO row id and url the
     * file path.
     */
    public int id;
    public String url;

    public PhotoItem(int id, String url) {
        this.id = id;
        this.url = url;
    }
}
