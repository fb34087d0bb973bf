/*
 * Behaves exactly like BackClickListener: a click finishes the given activity.
 */
package unnamed;

import android.app.Activity;

/**
 * Closes the screen.
 */
public class CloseClickListener extends BackClickListener {
    public CloseClickListener(Activity activity) {
        super(activity);
    }
}
