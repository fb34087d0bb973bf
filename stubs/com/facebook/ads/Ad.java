// Stand-in for the Audience Network ad SDK (no registry serves it): an ad that can be loaded.
package com.facebook.ads;

/**
 * Declares only loadAd. The SDK's Ad also has destroy and getPlacementId.
 */
public interface Ad {
    void loadAd();
}
