/*
 * When a text is chosen, replaces the red, green and blue of its colour with the seek bar's colour
 * while keeping its current alpha. The result is applied through photoEditor.updateView.
 */
package unnamed;

import android.widget.TextView;

import com.divyanshu.colorseekbar.ColorSeekBar;
import com.gardalix.textonphoto.ui.TamActivity;

/**
 * The colour seek bar: gives the chosen text the picked colour, keeping its opacity.
 */
public class ColorChangeListener implements ColorSeekBar.OnColorChangeListener {
    private final TamActivity activity;

    public ColorChangeListener(TamActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onColorChanged(int color) {
        if (activity.currentTarget != null) {
            // The target must be a TextView. For example, a current colour of 0x80000000 and a
            // picked 0xFF00FF00 give 0x8000FF00.
            int alpha = ((TextView) activity.currentTarget.view).getCurrentTextColor() & 0xFF000000;
            EditorProperties properties = new EditorProperties();
            properties.values.put(EditorProperties.Attribute.COLOR, alpha | (color & 0xFFFFFF));
            activity.photoEditor.updateView(activity.currentTarget.view, properties);
        }
    }
}
