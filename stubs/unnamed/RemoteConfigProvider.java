// Stand-in for the remote-config service (not rebuilt here): hands out the app's one RemoteConfig.
package unnamed;

import android.content.Context;

public class RemoteConfigProvider {
    private final Context context;
    private RemoteConfig remoteConfig;

    RemoteConfigProvider(Context context) {
        this.context = context;
    }

    public synchronized RemoteConfig getDefault() {
        if (remoteConfig == null) {
            remoteConfig = new RemoteConfig(context);
        }
        return remoteConfig;
    }
}
