// Stand-in for the Facebook Audience Network SDK's interstitial: a show displays, then dismisses.
package com.facebook.ads;

import android.content.Context;

public final class InterstitialAd extends FullScreenAd<InterstitialAdListener> {

    public InterstitialAd(Context context, String placementId) {
        super(placementId);
    }

    @Override
    void shown() {
        listener.onInterstitialDisplayed(this);
        listener.onInterstitialDismissed(this);
    }
}
