/*
 * Despite its name, lists ten fixed colours as swatches, painting each cell's image background
 * with one. It reports the tapped colour to colorListener.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;

import com.gardalix.textonphoto.R;

/**
 * Colour swatches; a tap hands on the colour.
 */
public class FontAdapter extends ItemAdapter {
    private static final int[] COLORS = {Color.BLACK, Color.WHITE, Color.GRAY, Color.RED, 0xFFFF9800,
            Color.YELLOW, Color.GREEN, Color.CYAN, Color.BLUE, Color.MAGENTA};
    /**
     * Optional: with no listener set, taps do nothing. ColorDialog sets it after construction,
     * which works because it is read at tap time.
     */
    public ColorListener colorListener;

    public FontAdapter(Context context) {
        super(R.layout.item_image);
    }

    @Override
    public int getItemCount() {
        return COLORS.length;
    }

    @Override
    protected void bind(Holder holder, int position) {
        holder.image.setBackgroundColor(COLORS[position]);
    }

    @Override
    protected void onItemClicked(int position) {
        if (colorListener != null) {
            colorListener.onColorSelected(COLORS[position]);
        }
    }

    public interface ColorListener {
        void onColorSelected(int color);
    }
}
