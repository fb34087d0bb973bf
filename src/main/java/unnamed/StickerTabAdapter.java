/*
 * Shows one icon per tab from drawable resource ids and remembers the last tapped position.
 * Binding sets each cell's alpha from that position. A tap stores the position, rebinds every cell
 * so the old choice dims and the new one brightens, and then tells the listener.
 */
package unnamed;

import android.content.Context;

import com.gardalix.textonphoto.R;

import java.util.List;

/**
 * The sticker tabs by their icons; a tap hands on the tab's index. With showSelection the tabs
 * not chosen are dimmed.
 */
public class StickerTabAdapter extends ItemAdapter {
    private final List<Integer> icons;
    private final Listener listener;
    private final boolean showSelection;
    /**
     * Starts at 0, so the first tab shows as chosen before any tap. With two tabs and selected 1,
     * tab 0 gets alpha 0.5 and tab 1 gets alpha 1.
     */
    private int selected = 0;

    public StickerTabAdapter(Context context, List<Integer> icons, Listener listener, boolean showSelection) {
        super(R.layout.item_image);
        this.icons = icons;
        this.listener = listener;
        this.showSelection = showSelection;
    }

    @Override
    public int getItemCount() {
        return icons.size();
    }

    @Override
    protected void bind(Holder holder, int position) {
        holder.image.setImageResource(icons.get(position));
        holder.image.setAlpha(showSelection && position != selected ? 0.5f : 1f);
    }

    @Override
    protected void onItemClicked(int position) {
        selected = position;
        notifyDataSetChanged();
        listener.onTabSelected(position);
    }

    public interface Listener {
        void onTabSelected(int position);
    }
}
