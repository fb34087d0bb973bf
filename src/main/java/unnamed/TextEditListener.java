package unnamed;

import android.graphics.Bitmap;
import android.view.View;

/**
 * Told of taps on the texts the editor adds.
 */
public interface TextEditListener {
    /**
     * view, text and color describe the text the tools act on next.
     */
    void setTextTarget(View view, String text, int color);

    void onTextSelected(String text);

    void onBitmapReady(Bitmap bitmap);
}
