// Stand-in for the Google Mobile Ads SDK's reward, handed to the listener when a video rewards.
package com.google.android.gms.ads.reward;

public final class RewardItem {
}
