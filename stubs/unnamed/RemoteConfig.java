// Stand-in for the remote-config service (not rebuilt here). With no server, FetchHandler fetches
// from a local store; activated values are what getString reads ("" for an unknown key).
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.tasks.TaskExecutors;

import java.util.Map;
import java.util.concurrent.Executor;

/**
 * activate clears the active values and writes the fetched ones with a synchronous commit whose
 * result it returns; FetchHandler shares the metadata preferences, keeping last_fetch_time there.
 */
public class RemoteConfig {
    public final ConfigMetadata metadata;
    public final FetchHandler fetchHandler;
    public final Executor executor = TaskExecutors.MAIN_THREAD;
    private final SharedPreferences activeValues;

    RemoteConfig(Context context) {
        metadata = new ConfigMetadata(context.getSharedPreferences("remote_config_metadata", Context.MODE_PRIVATE));
        fetchHandler = new FetchHandler(context, metadata);
        activeValues = context.getSharedPreferences("remote_config_active", Context.MODE_PRIVATE);
    }

    public String getString(String key) {
        return activeValues.getString(key, "");
    }

    /** Makes the last fetched values the active ones. */
    boolean activate(Map<String, String> fetched) {
        SharedPreferences.Editor editor = activeValues.edit().clear();
        for (Map.Entry<String, String> entry : fetched.entrySet()) {
            editor.putString(entry.getKey(), entry.getValue());
        }
        return editor.commit();
    }

    public static class ConfigMetadata {
        public final SharedPreferences preferences;

        ConfigMetadata(SharedPreferences preferences) {
            this.preferences = preferences;
        }

        public void setConfigSettings(RemoteConfigSettings settings) {
            preferences.edit()
                    .putBoolean("is_developer_mode_enabled", settings.developerModeEnabled)
                    .putLong("minimum_fetch_interval_in_seconds", settings.minimumFetchInterval)
                    .apply();
        }
    }
}
