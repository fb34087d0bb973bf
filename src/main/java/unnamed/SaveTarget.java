package unnamed;

import android.content.Intent;
import android.widget.Toast;

import com.gardalix.textonphoto.ui.ShareActivity;
import com.gardalix.textonphoto.ui.TamActivity;

/**
 * Where the editor's photo is saved: once written it goes into the photo library and opens in
 * the share screen, with an interstitial if one has loaded.
 */
public class SaveTarget implements SaveTask.Target {
    private final TamActivity activity;
    private final String path;

    public SaveTarget(TamActivity activity, String path) {
        this.activity = activity;
        this.path = path;
    }

    @Override
    public String getPath() {
        return path;
    }

    @Override
    public void onSuccess() {
        // The path is recorded before the share screen starts, and that screen receives it as the
        // URL extra.
        activity.database.addPhoto(path);
        Intent intent = new Intent(activity, ShareActivity.class);
        intent.putExtra("URL", path);
        activity.startActivity(intent);
        // facebookAd is shown only if both the adLoaded flag and its own check pass; otherwise
        // adMobAd if loaded, else no ad.
        if (activity.adLoaded && activity.facebookAd.isAdLoaded()) {
            activity.facebookAd.show();
        } else if (activity.adMobAd.isLoaded()) {
            activity.adMobAd.show();
        }
    }

    @Override
    public void onFailure(Exception e) {
        // On failure nothing is recorded and no screen opens.
        Toast.makeText(activity, "Could not save the photo", Toast.LENGTH_SHORT).show();
    }
}
