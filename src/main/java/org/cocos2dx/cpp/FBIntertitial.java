/*
 * Holds one Audience Network interstitial. Load requests it only when it is not already loaded,
 * and the loaded callback shows it at once, so a load means load-then-show. Dismissal tells the
 * game the full-screen ad is over. A load error falls back to Unity, or to that same game signal.
 */
package org.cocos2dx.cpp;

import android.content.Context;
import android.util.Log;

import com.bearbee.litetwistyarrow.R;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

import org.cocos2dx.lib.Cocos2dxActivity;

public class FBIntertitial{

    /**
     * The static instance is replaced by each constructor call. Listeners reach TAG and the ad
     * through it.
     */
    static FBIntertitial me = new FBIntertitial();
    private final String TAG = FBIntertitial.class.getSimpleName();

    public FBIntertitial() {
        me = this;
    }

    /**
     * This is null until Init runs. Load and getInterstitial allow null, but Show calls show on
     * it, so Init must come first.
     */
    private InterstitialAd interstitialAd;

    public static void Init(Context context, String intID) {
        me.interstitialAd = new InterstitialAd(context, intID);
        me.interstitialAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
                // Interstitial displayed callback
                Log.e(me.TAG, "Interstitial ad displayed.");
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                // Interstitial dismissed callback
                Log.e(me.TAG, "Interstitial ad dismissed.");
                // Passing true to the game signals that the full-screen ad has ended.
                AppActivity.callCheckFullScreenAdStatus(true);
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // Ad error callback
                Log.e(me.TAG, "Interstitial ad failed to load: " + adError.getErrorMessage());
                // Each load error goes through LoadSequence, which either shows Unity or releases
                // the game.
                LoadSequence();
            }

            // A successful load shows the ad straight away instead of waiting for
            // ShowInterstitial.
            @Override
            public void onAdLoaded(Ad ad) {
                // Interstitial ad is loaded and ready to be displayed
                Log.d(me.TAG, "Interstitial ad is loaded and ready to be displayed!");
                // Show the ad
                Show();
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Ad clicked callback
                Log.d(me.TAG, "Interstitial ad clicked!");
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Ad impression logged callback
                Log.d(me.TAG, "Interstitial ad impression logged!");
            }
        });
    }

    /**
     * Load does nothing if the ad is already loaded. It never calls show itself, because showing
     * happens in onAdLoaded.
     */
    public static void Load(){
        // Load a new interstitial.
        if(me.interstitialAd != null && !me.interstitialAd.isAdLoaded()) {
            me.interstitialAd.loadAd();
        }
    }

    /**
     * With Unity enabled, the Unity interstitial placement is shown instead. Otherwise the game
     * gets the full-screen status true.
     */
    private static void LoadSequence() {
        if(AdsManager.isUnity) {
            UnityInterstitial.Show(AppActivity.self.getString(R.string.UnityInterstitialIDs));
        }else {
            AppActivity.callCheckFullScreenAdStatus(true);
        }
    }

    public static void Show(){
        Log.d(me.TAG, "Show Interstitial");
        // The show call is posted to the UI thread instead of being made directly.
        Cocos2dxActivity.sContext.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                me.interstitialAd.show();
            }
        });
    }

    /**
     * AdsManager.ShowInterstitial uses this to check for null and isAdLoaded before showing.
     */
    public static InterstitialAd getInterstitial(){
        return me.interstitialAd;
    }
}
