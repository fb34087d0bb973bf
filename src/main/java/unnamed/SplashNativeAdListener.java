package unnamed;

import android.view.View;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAdListener;
import com.gardalix.textonphoto.R;
import com.gardalix.textonphoto.ui.SplashActivity;

/**
 * Shows the splash's native ad in its container once it has loaded; a failed load shows nothing.
 */
public class SplashNativeAdListener implements NativeAdListener {
    private final SplashActivity activity;

    public SplashNativeAdListener(SplashActivity activity) {
        this.activity = activity;
    }

    /**
     * Load errors are ignored, so the container keeps whatever visibility it had.
     */
    @Override
    public void onError(Ad ad, AdError adError) {
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // Callbacks for any ad other than the activity's current nativeAd are ignored.
        if (ad == activity.nativeAd) {
            // The container is looked up only once the ad has loaded, and is stored on the
            // activity.
            activity.nativeAdLayout = activity.findViewById(R.id.native_ad_container);
            activity.nativeAdLayout.setVisibility(View.VISIBLE);
        }
    }
}
