/*
 * Lists a fixed set of six text tools as labelled cells. A tap looks up the tool at that position
 * and passes its ToolType to the listener.
 */
package unnamed;

import com.gardalix.textonphoto.R;

/**
 * Lists the text tools; a tap shows one.
 */
public class ToolAdapter extends ItemAdapter {
    /**
     * Array order is screen order and a cell's position is its index here, so reordering entries
     * moves each label and its type together. The label "Edit" maps to ADD_TEXT.
     */
    private static final ToolItem[] TOOLS = {
            new ToolItem("Text", ToolType.TEXT),
            new ToolItem("Edit", ToolType.ADD_TEXT),
            new ToolItem("Font", ToolType.FONT),
            new ToolItem("Size", ToolType.FONT_SIZE),
            new ToolItem("Color", ToolType.FONT_COLOR),
            new ToolItem("Opacity", ToolType.OPACITY)};
    private final Listener listener;

    public ToolAdapter(Listener listener) {
        super(R.layout.item_text);
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return TOOLS.length;
    }

    @Override
    protected void bind(Holder holder, int position) {
        holder.text.setText(TOOLS[position].label);
    }

    @Override
    protected void onItemClicked(int position) {
        listener.showTool(TOOLS[position].type);
    }

    public interface Listener {
        void showTool(ToolType type);
    }
}
