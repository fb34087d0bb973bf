/*
 * Lists every FilterEffect by its label, in declaration order, and passes the tapped effect to the
 * callback's applyFilter.
 */
package unnamed;

import com.gardalix.textonphoto.R;

/**
 * Lists the filter effects; a tap applies one.
 */
public class ColorAdapter extends ItemAdapter {
    /**
     * values() returns a new array on each call, so it is read once here. bind and the click
     * handler index the same array, which keeps each label matched to its effect.
     */
    private static final FilterEffect[] EFFECTS = FilterEffect.values();
    private final ToolbarCallback callback;

    public ColorAdapter(ToolbarCallback callback) {
        super(R.layout.item_text);
        this.callback = callback;
    }

    @Override
    public int getItemCount() {
        return EFFECTS.length;
    }

    @Override
    protected void bind(Holder holder, int position) {
        holder.text.setText(EFFECTS[position].label);
    }

    @Override
    protected void onItemClicked(int position) {
        callback.applyFilter(EFFECTS[position]);
    }
}
