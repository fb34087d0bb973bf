// Stand-in for the remote-config service (not rebuilt here): passes the fetched values on to be
// activated.
package unnamed;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Map;

public final class FetchResultContinuation implements SuccessContinuation<Map<String, String>, Map<String, String>> {
    public static final FetchResultContinuation INSTANCE = new FetchResultContinuation();

    private FetchResultContinuation() {
    }

    @Override
    public Task<Map<String, String>> then(Map<String, String> fetched) {
        return Tasks.forResult(fetched);
    }
}
