package unnamed;

/**
 * The opacity tool; reports to its listener.
 */
public class OpacityTool {
    /**
     * Public and may be null.
     */
    public Listener listener;

    public interface Listener {
        void onStateChanged(int state);
    }
}
