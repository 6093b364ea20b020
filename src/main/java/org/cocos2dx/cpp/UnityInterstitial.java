/*
 * Wraps the Unity Ads SDK for interstitial ads. Init stores the context and IDs on the shared
 * instance, starts the SDK and registers a listener. Show then displays a placement when the SDK
 * reports it ready. Init must run before Show, because Show casts the stored context.
 */
package org.cocos2dx.cpp;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

public class UnityInterstitial
{
    Context con;

    /**
     * Each new instance replaces this one, since the constructor reassigns it.
     */
    static UnityInterstitial me = new UnityInterstitial();
    private final String TAG = UnityInterstitial.class.getSimpleName();

    private String unityGameID = "1234567";
    private boolean testMode = false;

    private String placementId = "interstitial";

    public UnityInterstitial()
    {
        me = this;
    }

    public static void Init(Context con, String unity3dID, String placementId)
    {
        me.con = con;
        me.unityGameID = unity3dID;
        me.placementId = placementId;

        // The context must be an Activity, or this cast throws.
        UnityAds.initialize((Activity)con, unity3dID, me.testMode);

        UnityAds.addListener(new IUnityAdsListener() {
            @Override
            public void onUnityAdsReady(String placementId) {
                Log.d(me.TAG, "onUnityAdsReady : " + placementId);
            }

            @Override
            public void onUnityAdsStart(String placementId) {
                Log.d(me.TAG, "onUnityAdsStart : " + placementId);
            }

            @Override
            public void onUnityAdsFinish(String placementId, UnityAds.FinishState finishState) {
                Log.d(me.TAG, "onUnityAdsFinish : " + placementId);
                // Finishing and erroring both report true to AppActivity.
                AppActivity.callCheckFullScreenAdStatus(true);
            }

            @Override
            public void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String s) {
                Log.d(me.TAG, "onUnityAdsError : " + s );
                AppActivity.callCheckFullScreenAdStatus(true);
            }
        });
    }

    public static void Show(String placementId)
    {
        Log.d(me.TAG, "Show : " + placementId);

        // If the placement is not ready, Show does nothing and does not retry.
        if (UnityAds.isReady(placementId)) {
            UnityAds.show((Activity) me.con, placementId);
        }
    }
}
