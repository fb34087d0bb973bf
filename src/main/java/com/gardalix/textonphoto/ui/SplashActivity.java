/*
 * Splash screen that turns on crash data collection, sets remote config to a one-hour minimum
 * fetch interval, starts a fetch-then-apply config chain, and begins loading a native ad and an
 * interstitial whose unit ids come from saved ad preferences. A handler callback posted in
 * onCreate later runs navigateToMainActivity, which shows the interstitial only if it has loaded
 * by then and closes the splash. The config chain's completion listener and the native ad listener
 * are given this activity, so they can reach its public fields.
 */
package com.gardalix.textonphoto.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.LinearLayout;

import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.gardalix.textonphoto.R;

import unnamed.AdPreferences;
import unnamed.BaseActivity;
import unnamed.CoreApp;
import unnamed.CrashReporter;
import unnamed.FetchHandler;
import unnamed.FetchResultContinuation;
import unnamed.RemoteConfig;
import unnamed.RemoteConfigContinuation;
import unnamed.RemoteConfigProvider;
import unnamed.RemoteConfigSettings;
import unnamed.SplashConfigListener;
import unnamed.SplashNativeAdListener;

public class SplashActivity extends BaseActivity {
    public LinearLayout adContainer;
    public NativeAdLayout nativeAdLayout;
    public NativeAd nativeAd;
    public RemoteConfig mFirebaseRemoteConfig;
    public AdPreferences adPreferences;
    public InterstitialAd interstitialAd;
    private final Handler handler = new Handler();
    /**
     * Minimum seconds between remote config fetches; 3600 s is one hour.
     */
    private static final long CACHE_EXPIRATION = 3600L;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Enable crash reporting
        CoreApp crashApp = CoreApp.getInstance();
        crashApp.ensureReady();
        // ensureReady is called before the component lookup, and a missing crash reporter stops
        // onCreate with a NullPointerException before any layout is set.
        CrashReporter crashReporter = crashApp.components.get(CrashReporter.class);
        if (crashReporter == null) {
            throw new NullPointerException("FirebaseCrashlytics component is not present.");
        }
        crashReporter.core.dataCollection.setEnabled(true);

        setContentView(R.layout.activity_splash);

        AudienceNetworkAds.initialize(this);

        // Navigation is scheduled before any config or ad work starts, so the splash closes after
        // 5000 ms even if fetches or ad loads never finish; leaving the splash cancels it.
        handler.postDelayed(() -> navigateToMainActivity(), 5000L);

        //Init Ad
        adPreferences = new AdPreferences(this);

        // Configure Firebase Remote Config
        CoreApp configApp = CoreApp.getInstance();
        configApp.ensureReady();
        mFirebaseRemoteConfig = configApp.components.get(RemoteConfigProvider.class).getDefault();
        RemoteConfigSettings.Builder settingsBuilder = new RemoteConfigSettings.Builder();
        settingsBuilder.developerModeEnabled = false;
        settingsBuilder.minimumFetchInterval = CACHE_EXPIRATION;
        RemoteConfigSettings configSettings = new RemoteConfigSettings(settingsBuilder, null);
        // The settings are applied before the fetch chain is built, since the fetch interval is
        // read back from the fetch handler's stored metadata just below.
        mFirebaseRemoteConfig.metadata.setConfigSettings(configSettings);

        // Fetch the remote values, then apply them
        FetchHandler fetchHandler = mFirebaseRemoteConfig.fetchHandler;
        // Falls back to FetchHandler's default interval when no value has been stored.
        long minimumFetchInterval = fetchHandler.metadata.preferences.getLong("minimum_fetch_interval_in_seconds", FetchHandler.DEFAULT_MINIMUM_FETCH_INTERVAL);
        // In developer mode there is no minimum interval between fetches
        long fetchInterval = fetchHandler.metadata.preferences.getBoolean("is_developer_mode_enabled", false) ? 0L : minimumFetchInterval;
        // Reads the cached config, fetches again only if the cache is older than fetchInterval
        // (for example 3600 s), passes a successful result on, then applies it on the config
        // executor; the listener is registered against this activity so it is dropped when the
        // activity stops, and it runs on success or failure.
        fetchHandler.configCache.get()
                .continueWithTask(fetchHandler.executor, task -> FetchHandler.fetchIfExpired(fetchHandler, fetchInterval, task))
                .onSuccessTask(FetchResultContinuation.INSTANCE)
                .onSuccessTask(mFirebaseRemoteConfig.executor, new RemoteConfigContinuation(mFirebaseRemoteConfig))
                .addOnCompleteListener(this, new SplashConfigListener(this));

        // SplashNativeAdListener receives this activity so it can handle the native ad's load
        // callbacks.
        nativeAd = new NativeAd(this, adPreferences.preferences.getString("native_splash_fan", ""));
        nativeAd.setAdListener(new SplashNativeAdListener(this));
        nativeAd.loadAd();

        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(adPreferences.preferences.getString("fullscreen_splash_admob", ""));
        interstitialAd.loadAd(new AdRequest.Builder()
                .addTestDevice("")
                .build());
    }

    @Override
    protected void onDestroy() {
        // Passing null clears every pending callback and message on this handler, not just the
        // navigation runnable.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * MainActivity is started first, then the interstitial is shown only if it already finished
     * loading; an unloaded ad is skipped, not waited for.
     */
    public final void navigateToMainActivity() {
        Intent intent = new Intent(this, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);

        if (interstitialAd != null)
            if (interstitialAd.isLoaded())
                interstitialAd.show();

        // Closing the splash keeps Back in MainActivity from returning to it.
        this.finish();
    }
}
