// Stand-in for the remote-config service (not rebuilt here): activates the fetched values.
package unnamed;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Map;

/**
 * Activates fetched values synchronously; its task holds the commit result.
 */
public class RemoteConfigContinuation implements SuccessContinuation<Map<String, String>, Boolean> {
    private final RemoteConfig remoteConfig;

    public RemoteConfigContinuation(RemoteConfig remoteConfig) {
        this.remoteConfig = remoteConfig;
    }

    @Override
    public Task<Boolean> then(Map<String, String> fetched) {
        return Tasks.forResult(remoteConfig.activate(fetched));
    }
}
