package unnamed;

import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

/**
 * Screen with the full-screen and no-title helpers.
 */
public class BaseActivity extends AppCompatActivity {

    /** Full screen: hides the status bar. */
    public void setupWindow() {
        // Hides the status bar for this window only.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    /** No title bar; must run before setContentView. */
    public void setupToolbar() {
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    /**
     * Only checks. It never asks the user for the permission.
     */
    public boolean hasPermission(String permission) {
        return ContextCompat.checkSelfPermission(this, permission) == android.content.pm.PackageManager.PERMISSION_GRANTED;
    }
}
