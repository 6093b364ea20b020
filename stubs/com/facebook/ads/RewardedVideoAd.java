// Stand-in for the Facebook Audience Network SDK's rewarded video: a show logs the impression,
// completes and closes.
package com.facebook.ads;

import android.content.Context;

public final class RewardedVideoAd extends FullScreenAd<RewardedVideoAdListener> {

    public RewardedVideoAd(Context context, String placementId) {
        super(placementId);
    }

    @Override
    void shown() {
        listener.onLoggingImpression(this);
        listener.onRewardedVideoCompleted();
        listener.onRewardedVideoClosed();
    }
}
