// Stand-in for the Unity Ads SDK. After initialize with a non-empty game ID a non-empty placement
// is ready; an empty game ID reports an initialize error. Listeners hear on the main looper, and a
// show starts, then finishes, the placement.
package com.unity3d.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public final class UnityAds {

    public enum FinishState { COMPLETED }

    public enum UnityAdsError { INITIALIZE_FAILED }

    private static final List<IUnityAdsListener> listeners = new ArrayList<>();
    private static String gameId;

    public static void initialize(Activity activity, String gameId, boolean testMode) {
        Log.d("UnityAds", "initialize : " + gameId);
        UnityAds.gameId = gameId;
        if (TextUtils.isEmpty(gameId)) {
            new Handler(Looper.getMainLooper()).post(() -> {
                for (IUnityAdsListener listener : listeners) {
                    listener.onUnityAdsError(UnityAdsError.INITIALIZE_FAILED, "No game ID");
                }
            });
        }
    }

    public static void addListener(IUnityAdsListener listener) {
        listeners.add(listener);
    }

    public static boolean isReady(String placementId) {
        return !TextUtils.isEmpty(gameId) && !TextUtils.isEmpty(placementId);
    }

    public static void show(Activity activity, String placementId) {
        Log.d("UnityAds", "show : " + placementId);
        new Handler(Looper.getMainLooper()).post(() -> {
            for (IUnityAdsListener listener : listeners) {
                listener.onUnityAdsStart(placementId);
            }
            for (IUnityAdsListener listener : listeners) {
                listener.onUnityAdsFinish(placementId, FinishState.COMPLETED);
            }
        });
    }
}
