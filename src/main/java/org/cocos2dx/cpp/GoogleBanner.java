/*
 * Creates a Google banner with the given ad unit id and a request that carries the
 * max_ad_content_rating G extras for AdMobAdapter. It then adds the banner to the activity's
 * shared holder and puts the holder in the content. The listener's d() rescales the game view to
 * fit the banner, and a load failure hands over to the Facebook banner when that network is
 * enabled.
 */
package org.cocos2dx.cpp;

import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import org.cocos2dx.lib.Cocos2dxHelper;

public class GoogleBanner{

    static GoogleBanner me = new GoogleBanner();
    private final String TAG = GoogleBanner.class.getSimpleName();
    private String googleId;

    public GoogleBanner() {
        me = this;
    }

    public static void Init(final Context context, String btId) {
        Bundle extras = new Bundle();
        // Only this extras bundle carries the content rating. It goes to the builder together with
        // the AdMobAdapter class.
        extras.putString("max_ad_content_rating", "G");

        final AdView adView = new AdView(context);
        adView.setAdSize(AdSize.j);
        adView.setAdUnitId(btId);

        AdRequest.Builder builder = new AdRequest.Builder();
        builder.a(AdMobAdapter.class, extras);
        // The same three strings go to builder.b in the interstitial and rewarded requests, and
        // those two add a fourth.
        builder.b("DBC6796D9A18736547A071790F83B3E9");
        builder.b("210E3290A16A99212F429D7F04202320");
        builder.b("5D2C13F55F5FA2DFD9B0DEBCBD1AB4D1");
        AdRequest adRequest = builder.a();
        adView.loadAd(adRequest);
        adView.setAdListener(new AdListener() {
            @Override
            public void a() {
                super.a();
            }

            @Override
            public void c() {
                super.c();
            }

            // d() runs the same rescale as the Facebook banner's onAdLoaded: the banner height
            // against the screen height, clamped on the GL thread.
            @Override
            public void d() {
                super.d();
                adView.setVisibility(View.GONE);
                adView.setVisibility(View.VISIBLE);
                Cocos2dxHelper.runOnGLThread(new Runnable() {
                    @Override
                    public void run() {
                        DisplayMetrics dm = new DisplayMetrics();
                        AppActivity.self.getWindowManager().getDefaultDisplay().getMetrics(dm);
                        int screenHeight = dm.heightPixels;

                        float rawAdHeight = adView.getHeight(); // pixel height of current banner
                        // For example, a 175 px banner on a 2340 px screen gives 1.01 − 0.0748 ≈
                        // 0.935, which is used as is.
                        float scale = 1.01f - (rawAdHeight/screenHeight);// leaves room for the banner
                        if(scale > 0.95f)
                            scale = 0.91f;
                        AppActivity.callScaleMyView(scale);
                    }
                });
            }

            @Override
            public void e() {
                super.e();
            }

            // Every failure code goes to the same fallback, and the code value itself is not
            // checked.
            @Override
            public void onAdFailedToLoad(int errorCode) {
                super.onAdFailedToLoad(errorCode);
                LoadSequence();
            }
        });

        AppActivity.relativeLayout.addView(adView, AppActivity.layoutParams);
        AppActivity.self.addContentView(AppActivity.relativeLayout, AppActivity.layoutParams1);
    }

    /**
     * A Facebook banner is built here only when Facebook is enabled. Otherwise a failed Google
     * banner is left in place, and the game view keeps its scale.
     */
    private static void LoadSequence(){
        if(AdsManager.isFacebook) {
            FBBanner.Init(AppActivity.self, "YOUR_FB_BANNER_PLACEMENT_ID");
        }
    }
}
