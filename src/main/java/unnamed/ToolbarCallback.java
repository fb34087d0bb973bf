package unnamed;

/**
 * Told of picks in the editor's tool lists.
 */
public interface ToolbarCallback {
    /**
     * Filter picks and tool-item events all arrive through this one callback.
     */
    void applyFilter(FilterEffect filterEffect);

    void onToggle(boolean isOn, String value);

    void onItemSelected(ToolItem item);

    void onItemValueChanged(ToolItem item, int value);

    void onItemRemoved(ToolItem item);

    void onItemMoved(ToolItem item, int position);
}
