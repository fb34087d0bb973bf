package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The ad placement ids, as last copied from remote config.
 */
public class AdPreferences {
    public final SharedPreferences preferences;

    public AdPreferences(Context context) {
        // MODE_PRIVATE: only this app can read the file.
        preferences = context.getSharedPreferences("ad_preferences", Context.MODE_PRIVATE);
    }
}
