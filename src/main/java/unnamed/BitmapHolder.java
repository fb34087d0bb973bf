package unnamed;

import android.graphics.Bitmap;

/**
 * Hands a bitmap from one screen to the next.
 */
public final class BitmapHolder {
    public static final BitmapHolder instance = new BitmapHolder();

    /**
     * One slot: each new pick replaces the last bitmap, which is held until overwritten.
     */
    public Bitmap bitmap;

    private BitmapHolder() {
    }
}
