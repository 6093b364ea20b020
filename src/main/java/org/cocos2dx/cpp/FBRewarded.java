/*
 * Holds one Audience Network rewarded video, using the same load-then-show pattern as the Facebook
 * interstitial. Completion, closing and load errors without Unity each call
 * callSetRewardedVideoClosed(true), queued onto the cocos2d-x GL thread. A load error with Unity
 * enabled shows Unity's rewarded placement instead.
 */
package org.cocos2dx.cpp;

import android.content.Context;
import android.util.Log;

import com.bearbee.litetwistyarrow.R;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.RewardedVideoAd;
import com.facebook.ads.RewardedVideoAdListener;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxHelper;

public class FBRewarded{

    static FBRewarded me = new FBRewarded();
    private final String TAG = FBRewarded.class.getSimpleName();

    public FBRewarded() {
        me = this;
    }

    /**
     * This is null until Init. Show and the listener dereference it, so Init must run first.
     */
    private RewardedVideoAd rewardedVideoAd;

    public static void Init(Context context, String rID) {
        me.rewardedVideoAd = new RewardedVideoAd(context, rID);
        me.rewardedVideoAd.setAdListener(new RewardedVideoAdListener() {

            @Override
            public void onError(Ad ad, AdError error) {
                // Rewarded Video View Error
                Log.e(me.TAG, "Rewarded video ad failed to load: " + error.getErrorMessage());
                // Errors go to LoadSequence so the game is never left waiting for a reward result.
                LoadSequence();
            }

            // Loading leads straight into Show, so a Load call ends with the video on screen.
            @Override
            public void onAdLoaded(Ad ad) {
                // Rewarded Video View Loaded.
                Log.d(me.TAG, "Rewarded video ad is loaded and ready to be displayed!");
                // Show the ad
                Show();
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Rewarded Video View Clicked
                Log.d(me.TAG, "Rewarded video ad clicked!");
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Rewarded Video View Impression
                Log.d(me.TAG, "Rewarded video ad impression logged!");
            }

            // Completion and close both send the same signal. A video watched to the end and then
            // closed calls callSetRewardedVideoClosed(true) twice.
            @Override
            public void onRewardedVideoCompleted() {
                // Rewarded Video view complete
                Log.d(me.TAG, "Rewarded video completed!");
                // Call method to give reward
                Cocos2dxHelper.runOnGLThread(new Runnable() {
                    @Override
                    public void run() {
                        AppActivity.callSetRewardedVideoClosed(true);
                    }
                });
            }

            @Override
            public void onRewardedVideoClosed() {
                // Rewarded Video View Closed
                Log.d(me.TAG, "Rewarded video ad closed!");
                Cocos2dxHelper.runOnGLThread(new Runnable() {
                    @Override
                    public void run() {
                        AppActivity.callSetRewardedVideoClosed(true);
                    }
                });
            }
        });
    }

    /**
     * This is skipped when the video is already loaded or Init has not run.
     */
    public static void Load(){
        if(me.rewardedVideoAd != null && !me.rewardedVideoAd.isAdLoaded()) {
            me.rewardedVideoAd.loadAd();
        }
    }

    /**
     * With Unity enabled, the rewarded placement is shown through UnityInterstitial. Otherwise the
     * game gets the closed signal on the GL thread.
     */
    private static void LoadSequence(){
        if(AdsManager.isUnity) {
            UnityInterstitial.Show(AppActivity.self.getString(R.string.UnityRewardedVideoIDs));
        }else {
            Cocos2dxHelper.runOnGLThread(new Runnable() {
                @Override
                public void run() {
                    AppActivity.callSetRewardedVideoClosed(true);
                }
            });
        }
    }

    /**
     * The show call is posted to the UI thread.
     */
    public static void Show(){
        Cocos2dxActivity.sContext.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                me.rewardedVideoAd.show();
            }
        });
    }

    /**
     * AdsManager.ShowRewarded uses this to check for null and isAdLoaded.
     */
    public static RewardedVideoAd getRewarded(){
        return me.rewardedVideoAd;
    }
}
