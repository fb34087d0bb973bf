// Stand-in for the crash-reporting and remote-config platform (a remote service, not rebuilt here):
// the app-wide entry point that holds its components. CoreApplication sets it up at start.
package unnamed;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/**
 * initialize replaces the single instance and registers a CrashReporter and RemoteConfigProvider
 * keyed by class; getInstance throws until then.
 */
public class CoreApp {
    private static CoreApp instance;

    public final Components components = new Components();
    private final Context context;

    private CoreApp(Context context) {
        this.context = context.getApplicationContext();
    }

    static synchronized void initialize(Context context) {
        instance = new CoreApp(context);
        instance.components.put(CrashReporter.class, new CrashReporter(instance.context));
        instance.components.put(RemoteConfigProvider.class, new RemoteConfigProvider(instance.context));
    }

    public static synchronized CoreApp getInstance() {
        if (instance == null) {
            throw new IllegalStateException("CoreApp is not initialized in this process");
        }
        return instance;
    }

    public void ensureReady() {
        if (components.get(CrashReporter.class) == null) {
            throw new IllegalStateException("CoreApp has no components");
        }
    }

    public static class Components {
        private final Map<Class<?>, Object> registry = new HashMap<>();

        void put(Class<?> type, Object component) {
            registry.put(type, component);
        }

        public <T> T get(Class<T> type) {
            return type.cast(registry.get(type));
        }
    }
}
