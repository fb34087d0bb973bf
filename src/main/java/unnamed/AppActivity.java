package unnamed;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The app's base screen.
 */
public class AppActivity extends AppCompatActivity {
}
