/*
 * Holds one Google rewarded video object, returned by MobileAds.a(context), along with the ad unit
 * id it loads with. Load requests it only when it is not loaded, and the loaded callback shows it
 * at once. Both the reward and the close send callSetRewardedVideoClosed(true) to the game on the
 * GL thread. Load failures pass down to Facebook, then Unity, then that same signal.
 */
package org.cocos2dx.cpp;

import android.content.Context;
import android.util.Log;

import com.bearbee.litetwistyarrow.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxHelper;

public class GoogleRewarded{

    static GoogleRewarded me = new GoogleRewarded();
    private final String TAG = GoogleRewarded.class.getSimpleName();
    /**
     * Init sets this, and Load passes it to loadAd. Before Init it is null.
     */
    private String googleId;

    public GoogleRewarded() {
        me = this;
    }

    /**
     * This is null until Init. Load and getRewarded allow null, but Show does not.
     */
    private RewardedVideoAd rewardedAd;

    public static void Init(Context context, String rID) {
        me.googleId = rID;
        me.rewardedAd = MobileAds.a(context);
        me.rewardedAd.setRewardedVideoAdListener(new RewardedVideoAdListener() {

            @Override
            public void onRewardedVideoAdLoaded() {
                Log.d(me.TAG, "onRewardedVideoAdLoaded");
                // Loading shows the video straight away, so ShowRewarded only finds it ready if
                // this callback has not yet run.
                Show();
            }

            @Override
            public void onRewardedVideoAdOpened() {
                Log.d(me.TAG, "onRewardedVideoAdOpened");
            }

            @Override
            public void onRewardedVideoStarted() {
                Log.d(me.TAG, "onRewardedVideoStarted");
            }

            @Override
            public void onRewardedVideoAdClosed() {
                Log.d(me.TAG, "onRewardedVideoAdClosed");
                // The close is sent to the game on the GL thread.
                Cocos2dxHelper.runOnGLThread(new Runnable() {
                    @Override
                    public void run() {
                        AppActivity.callSetRewardedVideoClosed(true);
                    }
                });
            }

            @Override
            public void onRewarded(RewardItem rewardItem) {
                Log.d(me.TAG, "onRewarded");
                // The reward sends the same signal as the close, so a rewarded-then-closed video
                // sends it twice.
                Cocos2dxHelper.runOnGLThread(new Runnable() {
                    @Override
                    public void run() {
                        AppActivity.callSetRewardedVideoClosed(true);
                    }
                });
            }

            @Override
            public void onRewardedVideoAdLeftApplication() {
                Log.d(me.TAG, "onRewardedVideoAdLeftApplication");
            }

            @Override
            public void onRewardedVideoAdFailedToLoad(int errorCode) {
                Log.d(me.TAG, "onRewardedVideoAdFailedToLoad");
                // The error code is ignored, and every failure takes the same fallback chain.
                LoadSequence();
            }

            @Override
            public void onRewardedVideoCompleted() {
                Log.d(me.TAG, "onRewardedVideoCompleted");
            }
        });
    }

    public static void Load(){
        // No request is sent when the video is already loaded.
        if(me.rewardedAd != null && !me.rewardedAd.isLoaded()) {
            AdRequest.Builder builder = new AdRequest.Builder();
            builder.b("DBC6796D9A18736547A071790F83B3E9");
            builder.b("210E3290A16A99212F429D7F04202320");
            builder.b("5D2C13F55F5FA2DFD9B0DEBCBD1AB4D1");
            builder.b("B3EEABB8EE11C2BE770B684D95219ECB");
            // The stored googleId is the unit id. The request is the one builder.a() returns after
            // the four builder.b calls.
            me.rewardedAd.loadAd(me.googleId, builder.a());
        }
    }

    /**
     * Tracing a failure: Google fails, then FBRewarded.Load runs. If that fails, its LoadSequence
     * shows Unity's rewarded placement or sends the closed signal, so the game always gets a
     * result.
     */
    private static void LoadSequence(){
        if(AdsManager.isFacebook) {
            FBRewarded.Load();
        }else if(AdsManager.isUnity) {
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

    public static void Show(){
        Cocos2dxActivity.sContext.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // This runs on the UI thread and requires that Init has set rewardedAd.
                me.rewardedAd.show();
            }
        });
    }

    /**
     * AdsManager.ShowRewarded checks this for null and isLoaded before calling Show.
     */
    public static RewardedVideoAd getRewarded(){
        return me.rewardedAd;
    }
}
