// Stand-in for the Audience Network ad SDK: a native ad whose load never fills.
package com.facebook.ads;

import android.content.Context;

public class NativeAd implements Ad {
    public final String placementId;
    private NativeAdListener listener;

    public NativeAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setAdListener(NativeAdListener listener) {
        this.listener = listener;
    }

    @Override
    public void loadAd() {
        if (listener != null) {
            // Fails synchronously, unlike the SDK's asynchronous load.
            listener.onError(this, AdError.NO_FILL);
        }
    }
}
