/*
 * Lists font asset paths, labelling each with its file name drawn in that font, and passes the
 * tapped path to the listener's applyFont.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;

import com.gardalix.textonphoto.R;

import java.util.List;

/**
 * The fonts in assets, each named in its own typeface; a tap hands on the font's asset path.
 */
public class FontListAdapter extends ItemAdapter {
    private final Context context;
    private final List<String> fonts;
    private final Listener listener;

    public FontListAdapter(Context context, List<String> fonts, Listener listener) {
        super(R.layout.item_text);
        this.context = context;
        this.fonts = fonts;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return fonts.size();
    }

    @Override
    protected void bind(Holder holder, int position) {
        String path = fonts.get(position);
        // The label is the text between the last '/' and the last '.', so "fonts/Roboto.ttf" shows
        // Roboto. Each path therefore needs a '.' after its last '/'.
        holder.text.setText(path.substring(path.lastIndexOf('/') + 1, path.lastIndexOf('.')));
        // The typeface is loaded from assets again on every bind.
        holder.text.setTypeface(Typeface.createFromAsset(context.getAssets(), path));
    }

    @Override
    protected void onItemClicked(int position) {
        listener.applyFont(fonts.get(position));
    }

    public interface Listener {
        void applyFont(String file);
    }
}
