package unnamed;

/**
 * A text tool as listed: its label and type.
 */
public class ToolItem {
    /**
     * Both fields are final; ToolAdapter shares one static array of these.
     */
    public final String label;
    public final ToolType type;

    public ToolItem(String label, ToolType type) {
        this.label = label;
        this.type = type;
    }
}
