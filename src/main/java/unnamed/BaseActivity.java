package unnamed;

import android.view.Window;
import android.view.WindowManager;

/**
 * Screen with the full-screen and no-title helpers.
 */
public class BaseActivity extends AppActivity {

    /** Full screen: hides the status bar. */
    public void setupWindow() {
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    /** No title bar; must run before setContentView. */
    public void setupToolbar() {
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    public boolean hasPermission(String permission) {
        return PermissionChecker.check(this, permission) == android.content.pm.PackageManager.PERMISSION_GRANTED;
    }
}
