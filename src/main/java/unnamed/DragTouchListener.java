/*
 * Touch listener that moves a view by changing its translation as the finger moves, and turns a
 * tap without movement into a click.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

/**
 * Lets a view be dragged with one finger; a touch that does not move is a click.
 */
public class DragTouchListener implements View.OnTouchListener {
    private float lastX;
    private float lastY;
    private boolean moved;

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Raw screen coordinates are used because the view moves under the finger, which
                // would shift view-relative coordinates.
                lastX = event.getRawX();
                lastY = event.getRawY();
                moved = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getRawX() - lastX;
                float dy = event.getRawY() - lastY;
                // The start point stays fixed until the movement passes the touch slop, so with a
                // slop of 8 px, two 5 px steps move the view 10 px at once. After that, every move
                // applies.
                if (moved || Math.hypot(dx, dy) > ViewConfiguration.get(view.getContext()).getScaledTouchSlop()) {
                    moved = true;
                    view.setTranslationX(view.getTranslationX() + dx);
                    view.setTranslationY(view.getTranslationY() + dy);
                    lastX = event.getRawX();
                    lastY = event.getRawY();
                }
                break;
            case MotionEvent.ACTION_UP:
                if (!moved) {
                    // Consuming every event stops the view's own click handling, so a tap is
                    // replayed here.
                    view.performClick();
                }
                break;
            default:
                break;
        }
        return true;
    }
}
