/*
 * Runs when the remote config task completes. On success it copies each of the four ad-id keys
 * from remote config into the activity's ad preferences, under the same name and in a single edit.
 * A failed task leaves the stored ids as they were.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.gardalix.textonphoto.ui.SplashActivity;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/**
 * When remote config is fetched and activated, copies the ad ids into AdPreferences.
 */
public class SplashConfigListener implements OnCompleteListener<Boolean> {
    private static final String[] AD_KEYS = {"native_splash_fan", "fullscreen_splash_admob",
            "fullscreen_share_admob", "fullscreen_share_fan"};
    private final SplashActivity activity;

    public SplashConfigListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(@NonNull Task<Boolean> task) {
        if (task.isSuccessful()) {
            android.content.SharedPreferences.Editor editor = activity.adPreferences.preferences.edit();
            for (String key : AD_KEYS) {
                editor.putString(key, activity.mFirebaseRemoteConfig.getString(key));
            }
            // apply updates the in-memory preferences at once and writes them to disk in the
            // background.
            editor.apply();
        }
    }
}
