/*
 * Sets the chosen text's size to the seek bar's progress on every change, whether the user made it
 * or code set it.
 */
package unnamed;

import android.widget.SeekBar;

import com.gardalix.textonphoto.ui.TamActivity;

/**
 * The size seek bar: sets the size of the chosen text.
 */
public class FontSizeListener implements SeekBar.OnSeekBarChangeListener {
    private final TamActivity activity;

    public FontSizeListener(TamActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (activity.currentTarget != null) {
            EditorProperties properties = new EditorProperties();
            // progress widens to float and is stored as a Float, which applyProperties casts back,
            // so 24 gives 24 sp. Without a target, the change is ignored.
            properties.setTextSize(progress);
            activity.photoEditor.updateView(activity.currentTarget.view, properties);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
