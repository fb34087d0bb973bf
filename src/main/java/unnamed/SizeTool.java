package unnamed;

/**
 * The size tool; reports to its listener.
 */
public class SizeTool {
    public Listener listener;

    public interface Listener {
        /**
         * The value is passed on as reported; no range is enforced here.
         */
        void onValueChanged(int value);
    }
}
