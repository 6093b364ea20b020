/*
 * Sends the game's ad requests to the ad networks switched on by three static flags, which AdsInit
 * sets. Each public method posts its work to the UI thread. For one request, Google is tried
 * first, then Facebook, then Unity. With no network enabled, the game is told straight away that
 * the ad finished. AdsInit must run before any load or show call, because it both sets the flags
 * and creates the ad objects that the other methods read.
 */
package org.cocos2dx.cpp;

import android.util.Log;

import com.bearbee.litetwistyarrow.R;
import com.facebook.ads.AdSettings;
import com.facebook.ads.AudienceNetworkAds;
import com.google.android.gms.ads.MobileAds;

import org.cocos2dx.lib.Cocos2dxActivity;

public class AdsManager {

    /**
     * The static instance exists from class load, and each constructor call replaces it. It is
     * read only to reach TAG.
     */
    static AdsManager me = new AdsManager();
    private final String TAG = AdsManager.class.getSimpleName();

    public AdsManager() {
        me = this;
    }

    /**
     * These flags are written only by AdsInit. This class and the fallback methods of the network
     * classes read them to pick the next network.
     */
    public static boolean isUnity;
    public static boolean isFacebook;
    public static boolean isGoogle;

    public static void AdsInit(final boolean google, final boolean facebook, final boolean unity){
        Log.d(me.TAG, ""+google);
        Log.d(me.TAG, ""+facebook);
        Log.d(me.TAG, ""+unity);
        isGoogle = google;
        isFacebook = facebook;
        isUnity = unity;
        // The first task sets up full-screen units for every enabled network, so several networks
        // can be ready at once and serve as fallbacks for each other.
        Cocos2dxActivity.sContext.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if(isGoogle) {
                    MobileAds.a(AppActivity.self, AppActivity.self.getString(R.string.AdMobAppIDs));
                    GoogleInterstitial.Init(AppActivity.self, AppActivity.self.getString(R.string.InterstitialAdIDs));
                    GoogleRewarded.Init(AppActivity.self, AppActivity.self.getString(R.string.RewardedVideoIDs));
                }
                if(isFacebook) {
                    AudienceNetworkAds.initialize(AppActivity.self);
                    // The fixed hash string is registered as a test device with AdSettings before
                    // the Facebook units are created.
                    AdSettings.addTestDevice("4b186c46f635a4daeabba2afd2b4a5de");
                    FBIntertitial.Init(AppActivity.self, AppActivity.self.getString(R.string.FBInterstitialIDs));
                    FBRewarded.Init(AppActivity.self, AppActivity.self.getString(R.string.FBRewardedVideoIDs));
                }
                if(isUnity) {
                    UnityInterstitial.Init(AppActivity.self, AppActivity.self.getString(R.string.UnityIDs), AppActivity.self.getString(R.string.UnityInterstitialIDs));
                }
            }
        });
        // Only one banner network is chosen here, Google ahead of Facebook. A Facebook banner can
        // still appear through the Google banner's failure path.
        Cocos2dxActivity.sContext.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if(isGoogle) {
                    GoogleBanner.Init(AppActivity.self, AppActivity.self.getString(R.string.BannerAdIDs));
                }else if(isFacebook) {
                    FBBanner.Init(AppActivity.self, AppActivity.self.getString(R.string.FBBannerIDs));
                }
            }
        });
    }

    /**
     * For Google and Facebook this only starts a load, and their loaded callbacks then show the
     * ad. Unity shows at once. With no network, the game receives the full-screen status true so
     * it does not wait.
     */
    public static void LoadInterstitial(){
        Cocos2dxActivity.sContext.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if(isGoogle) {
                    GoogleInterstitial.Load();
                }else if(isFacebook) {
                    FBIntertitial.Load();
                }else if(isUnity){
                    UnityInterstitial.Show(AppActivity.self.getString(R.string.UnityInterstitialIDs));
                }else {
                    AppActivity.callCheckFullScreenAdStatus(true);
                }
            }
        });
    }

    /**
     * This mirrors LoadInterstitial. With no network, callSetRewardedVideoClosed(true) is called
     * directly on the UI thread.
     */
    public static void LoadRewarded(){
        Cocos2dxActivity.sContext.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if(isGoogle) {
                    GoogleRewarded.Load();
                }else if(isFacebook) {
                    FBRewarded.Load();
                }else if(isUnity){
                    UnityInterstitial.Show(AppActivity.self.getString(R.string.UnityRewardedVideoIDs));
                }else {
                    AppActivity.callSetRewardedVideoClosed(true);
                }
            }
        });
    }

    /**
     * Only an ad that is already ready is shown. Google needs a non-null interstitial whose b()
     * returns true, and Facebook needs isAdLoaded. When none is ready and Unity is off, nothing
     * happens and the game gets no callback.
     */
    public static void ShowInterstitial(){
        Cocos2dxActivity.sContext.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if(isGoogle && GoogleInterstitial.getInterstitital() != null && GoogleInterstitial.getInterstitital().b()){
                    GoogleInterstitial.Show();
                }else if(isFacebook && FBIntertitial.getInterstitial() != null && FBIntertitial.getInterstitial().isAdLoaded()){
                    FBIntertitial.Show();
                }else if(isUnity){
                    UnityInterstitial.Show(AppActivity.self.getString(R.string.UnityInterstitialIDs));
                }
            }
        });
    }

    /**
     * Only a rewarded ad that is already loaded is shown. If nothing is ready and Unity is off,
     * the game is not notified.
     */
    public static void ShowRewarded(){
        Cocos2dxActivity.sContext.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if(isGoogle && GoogleRewarded.getRewarded() != null && GoogleRewarded.getRewarded().isLoaded()){
                    GoogleRewarded.Show();
                }else if(isFacebook && FBRewarded.getRewarded() != null && FBRewarded.getRewarded().isAdLoaded()){
                    FBRewarded.Show();
                }else if(isUnity){
                    UnityInterstitial.Show(AppActivity.self.getString(R.string.UnityRewardedVideoIDs));
                }
            }
        });
    }
}
