// Stand-in for the crash-reporting service (not rebuilt here): only the data-collection switch,
// kept in SharedPreferences.
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Core only hands the crash_reporter preferences to DataCollection, which saves the switch
 * asynchronously.
 */
public class CrashReporter {
    public final Core core;

    CrashReporter(Context context) {
        core = new Core(context.getSharedPreferences("crash_reporter", Context.MODE_PRIVATE));
    }

    public static class Core {
        public final DataCollection dataCollection;

        Core(SharedPreferences preferences) {
            dataCollection = new DataCollection(preferences);
        }
    }

    public static class DataCollection {
        private final SharedPreferences preferences;

        DataCollection(SharedPreferences preferences) {
            this.preferences = preferences;
        }

        public void setEnabled(boolean enabled) {
            preferences.edit().putBoolean("data_collection_enabled", enabled).apply();
        }
    }
}
