/*
 * Holds one Google interstitial. Load builds and sends the request on the UI thread, but only when
 * both b() and c() return false. The d() callback shows the ad and a() tells the game the
 * full-screen ad is over. Load failures pass down to Facebook, then Unity, then a direct game
 * signal.
 */
package org.cocos2dx.cpp;

import android.content.Context;
import android.os.Bundle;

import com.bearbee.litetwistyarrow.R;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import org.cocos2dx.lib.Cocos2dxActivity;

public class GoogleInterstitial {

    static GoogleInterstitial me = new GoogleInterstitial();
    private final String TAG = GoogleInterstitial.class.getSimpleName();

    public GoogleInterstitial() {
        me = this;
    }

    private InterstitialAd interstitialAd;

    public static void Init(Context context, String intID) {
        me.interstitialAd = new InterstitialAd(context);
        me.interstitialAd.setAdUnitId(intID);
        // The listener is set once in Init, so later Load calls reuse it.
        me.interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
                LoadSequence();
            }

            // d() calls Show, so every successful load leads straight to a show.
            @Override
            public void d() {
                Show();
            }

            // a() reports the full-screen status true, the same signal Facebook sends on
            // dismissal.
            @Override
            public void a() {
                AppActivity.callCheckFullScreenAdStatus(true);
            }
        });
    }

    public static void Load(){
        // A request is sent only when the ad exists and both b() and c() return false.
        if(me.interstitialAd != null && !me.interstitialAd.b() && !me.interstitialAd.c()) {
            Cocos2dxActivity.sContext.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Bundle extras = new Bundle();
                    // The content-rating extras are rebuilt for each request, as in the banner.
                    extras.putString("max_ad_content_rating", "G");

                    AdRequest.Builder builder = new AdRequest.Builder();
                    builder.a(AdMobAdapter.class, extras);
                    builder.b("DBC6796D9A18736547A071790F83B3E9");
                    builder.b("210E3290A16A99212F429D7F04202320");
                    builder.b("5D2C13F55F5FA2DFD9B0DEBCBD1AB4D1");
                    builder.b("B3EEABB8EE11C2BE770B684D95219ECB");
                    AdRequest adRequest = builder.a();
                    me.interstitialAd.loadAd(adRequest);
                }
            });
        }
    }

    /**
     * Tracing a failure: Google fails, then FBIntertitial.Load runs. If that also fails, its own
     * LoadSequence shows Unity or sends the game signal, so the chain ends either way.
     */
    private static void LoadSequence(){
        if(AdsManager.isFacebook) {
            FBIntertitial.Load();
        }else if(AdsManager.isUnity) {
            UnityInterstitial.Show(AppActivity.self.getString(R.string.UnityInterstitialIDs));
        }else {
            AppActivity.callCheckFullScreenAdStatus(true);
        }
    }

    /**
     * The call on the ad object is posted to the UI thread. Init must have run first.
     */
    public static void Show(){
        Cocos2dxActivity.sContext.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                me.interstitialAd.d();
            }
        });
    }

    /**
     * AdsManager.ShowInterstitial checks this for null and b() before calling Show.
     */
    public static InterstitialAd getInterstitital(){
        return me.interstitialAd;
    }
}
