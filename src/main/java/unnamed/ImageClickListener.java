package unnamed;

import android.view.View;

import com.gardalix.textonphoto.ui.TamActivity;

/**
 * A tap on the photo drops the chosen text.
 */
public class ImageClickListener implements View.OnClickListener {
    private final TamActivity activity;

    public ImageClickListener(TamActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Until a text is tapped again, the seek bars and colour bar ignore changes.
        activity.currentTarget = null;
    }
}
