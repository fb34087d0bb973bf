package unnamed;

/**
 * The color tool; reports to its listener.
 */
public class ColorTool {
    /**
     * Public and may be null.
     */
    public Listener listener;

    public interface Listener {
        void onColorSelected(int color);
    }
}
