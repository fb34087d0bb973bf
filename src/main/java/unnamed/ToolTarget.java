package unnamed;

import android.view.View;

/**
 * The text on the photo that the text tools act on.
 */
public class ToolTarget {
    /**
     * Fields start as null and 0 until assigned.
     */
    public View view;
    public String text;
    public int color;
}
