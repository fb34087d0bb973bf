// Stand-in for the Audience Network ad SDK: told how a native ad load ended.
package com.facebook.ads;

public interface NativeAdListener {
    void onError(Ad ad, AdError adError);

    void onAdLoaded(Ad ad);
}
