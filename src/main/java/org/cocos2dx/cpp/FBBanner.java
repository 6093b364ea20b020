/*
 * Creates a Facebook banner 50 dp high, starts its load and places it in the activity's shared
 * layout holder. When the banner loads, its measured height is used on the GL thread to shrink the
 * game view so the banner does not cover it.
 */
package org.cocos2dx.cpp;

import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;

import org.cocos2dx.lib.Cocos2dxHelper;

public class FBBanner{

    static FBBanner me = new FBBanner();
    private final String TAG = FBBanner.class.getSimpleName();

    public FBBanner() {
        me = this;
    }

    public static void Init(final Context context, String bannerID) {
        Bundle extraHints = new Bundle();
        extraHints.putString("max_ad_content_rating", "G");
        // The placement id comes from the caller. AdsManager passes a string resource here.
        final AdView adView = new AdView(context, bannerID, AdSize.BANNER_HEIGHT_50);
        adView.setAdListener(new AdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                Log.d(me.TAG, "onError : "+adError);
                LoadSequence();
            }

            @Override
            public void onAdLoaded(Ad ad) {
                Log.d(me.TAG, "onAdLoaded");
                adView.setVisibility(View.GONE);
                adView.setVisibility(View.VISIBLE);
                // The scale is computed from adView.getHeight() in pixels against the display
                // height in pixels.
                Cocos2dxHelper.runOnGLThread(new Runnable() {
                    @Override
                    public void run() {
                        DisplayMetrics dm = new DisplayMetrics();
                        AppActivity.self.getWindowManager().getDefaultDisplay().getMetrics(dm);
                        int screenHeight = dm.heightPixels;

                        float rawAdHeight = adView.getHeight(); // pixel height of current banner
                        // For example, a 150 px banner on a 1920 px screen gives 1.01 − 0.078 ≈
                        // 0.932, which is kept. A 50 px banner gives about 0.984, and a banner not
                        // yet measured gives 1.01. Both are above 0.95 and become 0.91.
                        float scale = 1.01f - (rawAdHeight/screenHeight);// leaves room for the banner
                        if(scale > 0.95f)
                            scale = 0.91f;
                        AppActivity.callScaleMyView(scale);
                    }
                });
            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }
        });
        adView.loadAd();

        // Each Init adds the banner to relativeLayout; relativeLayout goes into the content only
        // once, so a Facebook banner after a failed Google banner joins the same holder.
        AppActivity.relativeLayout.addView(adView, AppActivity.layoutParams);
        // Checking the parent keeps the holder from being added to the content a second time.
        if (AppActivity.relativeLayout.getParent() == null)
            AppActivity.self.addContentView(AppActivity.relativeLayout, AppActivity.layoutParams1);
    }

    private static void LoadSequence(){
    }
}
