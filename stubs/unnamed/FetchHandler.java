// Stand-in for the remote-config service (not rebuilt here). A fetch reads the local store
// SERVER_STORE in place of the server; it is empty unless something fills it.
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.android.gms.tasks.Tasks;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;

/**
 * fetchIfExpired returns the cached task only if it succeeded and the metadata's last_fetch_time
 * is set and under intervalSeconds old; otherwise it copies each SERVER_STORE entry as a string,
 * replaces the whole cache, stamps the time and returns an already completed task.
 */
public class FetchHandler {
    public static final long DEFAULT_MINIMUM_FETCH_INTERVAL = 43200L;
    public static final String SERVER_STORE = "remote_config_server";

    public final RemoteConfig.ConfigMetadata metadata;
    public final ConfigCache configCache;
    public final Executor executor = TaskExecutors.MAIN_THREAD;
    private final SharedPreferences server;

    FetchHandler(Context context, RemoteConfig.ConfigMetadata metadata) {
        this.metadata = metadata;
        this.configCache = new ConfigCache(context.getSharedPreferences("remote_config_fetched", Context.MODE_PRIVATE));
        this.server = context.getSharedPreferences(SERVER_STORE, Context.MODE_PRIVATE);
    }

    /** Fetches again when the cached values are older than intervalSeconds, else keeps them. */
    public static Task<Map<String, String>> fetchIfExpired(FetchHandler handler, long intervalSeconds, Task<Map<String, String>> cached) {
        long now = System.currentTimeMillis();
        long lastFetch = handler.metadata.preferences.getLong("last_fetch_time", -1L);
        if (cached.isSuccessful() && lastFetch >= 0 && now - lastFetch < intervalSeconds * 1000L) {
            return cached;
        }
        Map<String, String> values = new HashMap<>();
        for (Map.Entry<String, ?> entry : handler.server.getAll().entrySet()) {
            values.put(entry.getKey(), String.valueOf(entry.getValue()));
        }
        handler.configCache.put(values);
        handler.metadata.preferences.edit().putLong("last_fetch_time", now).apply();
        return Tasks.forResult(values);
    }

    public static class ConfigCache {
        private final SharedPreferences store;

        ConfigCache(SharedPreferences store) {
            this.store = store;
        }

        public Task<Map<String, String>> get() {
            Map<String, String> values = new HashMap<>();
            for (Map.Entry<String, ?> entry : store.getAll().entrySet()) {
                values.put(entry.getKey(), String.valueOf(entry.getValue()));
            }
            return Tasks.forResult(values);
        }

        void put(Map<String, String> values) {
            SharedPreferences.Editor editor = store.edit().clear();
            for (Map.Entry<String, String> entry : values.entrySet()) {
                editor.putString(entry.getKey(), entry.getValue());
            }
            editor.apply();
        }
    }
}
