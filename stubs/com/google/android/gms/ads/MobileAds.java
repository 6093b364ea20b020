// Stand-in for the Google Mobile Ads SDK, under the short names the code calls.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.reward.RewardedVideoAd;

public final class MobileAds {

    /** Starts the SDK with the app ID. */
    public static void a(Context context, String appId) {
        Log.d("MobileAds", "initialize : " + appId);
    }

    /** The rewarded video ad instance. */
    public static RewardedVideoAd a(Context context) {
        return new RewardedVideoAd();
    }
}
