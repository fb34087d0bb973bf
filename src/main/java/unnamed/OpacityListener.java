/*
 * On each change, keeps the chosen text's red, green and blue and puts the activity's hexColors
 * entry for the progress in front as alpha. The result is applied through photoEditor.updateView.
 */
package unnamed;

import android.graphics.Color;
import android.widget.SeekBar;
import android.widget.TextView;

import com.gardalix.textonphoto.ui.TamActivity;

/**
 * The opacity seek bar: gives the chosen text's colour the alpha hexColors[progress].
 */
public class OpacityListener implements SeekBar.OnSeekBarChangeListener {
    private final TamActivity activity;

    public OpacityListener(TamActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (activity.currentTarget != null) {
            int rgb = ((TextView) activity.currentTarget.view).getCurrentTextColor() & 0xFFFFFF;
            EditorProperties properties = new EditorProperties();
            properties.values.put(EditorProperties.Attribute.COLOR,
                    Color.parseColor("#" + activity.hexColors[progress] + String.format("%06X", rgb)));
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
