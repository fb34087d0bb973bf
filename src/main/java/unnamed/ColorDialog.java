/*
 * Creates and shows a dialog at once, with an edit field that previews the text in the current
 * colour and a horizontal row of colour swatches from FontAdapter. A swatch tap updates the kept
 * colour and the preview. Done reads the text and colour, calls the listener only when the text is
 * not blank, and always dismisses the dialog.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gardalix.textonphoto.R;

/**
 * Dialog to type a text and pick its colour; Done hands both to the listener unless the text is
 * empty.
 */
public class ColorDialog {
    /**
     * Read only when Done is pressed, so setting it after newInstance returns, while the dialog is
     * already showing, still works.
     */
    public Listener listener;
    public final Dialog dialog;
    /**
     * Starts from the constructor's colour and changes with each swatch tap; Done reports the
     * value it holds at that moment.
     */
    private int color;

    private ColorDialog(Activity activity, String text, int color) {
        this.color = color;
        dialog = new Dialog(activity);
        dialog.setContentView(R.layout.dialog_color);
        final EditText editText = dialog.findViewById(R.id.edtText);
        editText.setText(text);
        editText.setTextColor(color);
        RecyclerView colors = dialog.findViewById(R.id.recyclerViewColor);
        colors.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        FontAdapter adapter = new FontAdapter(activity);
        adapter.colorListener = new FontAdapter.ColorListener() {
            @Override
            public void onColorSelected(int picked) {
                ColorDialog.this.color = picked;
                editText.setTextColor(picked);
            }
        };
        colors.setAdapter(adapter);
        Button done = dialog.findViewById(R.id.btnDone);
        done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String typed = editText.getText().toString();
                // Whitespace-only text counts as empty: nothing is reported, but the dialog still
                // closes.
                if (!typed.trim().isEmpty() && listener != null) {
                    listener.onColorPicked(typed, ColorDialog.this.color);
                }
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    public static ColorDialog newInstance(Activity activity) {
        // Starts with empty text in black.
        return new ColorDialog(activity, "", Color.BLACK);
    }

    public static ColorDialog newInstance(Activity activity, String text, int color) {
        return new ColorDialog(activity, text, color);
    }

    public interface Listener {
        void onColorPicked(String text, int color);
    }
}
