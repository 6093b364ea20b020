// Stand-in for the Google Mobile Ads SDK's interstitial, under the short names the code calls. It
// answers on the main looper: a non-empty ad unit ID loads, an empty one fails to load.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

public final class InterstitialAd {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private String adUnitId;
    private AdListener listener;
    private boolean loaded;
    private boolean loading;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        Log.d("InterstitialAd", "setAdUnitId : " + adUnitId);
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        loading = true;
        handler.post(() -> {
            loading = false;
            loaded = !TextUtils.isEmpty(adUnitId);
            if (loaded) {
                listener.d();
            } else {
                listener.onAdFailedToLoad(1);
            }
        });
    }

    /** Loaded. */
    public boolean b() {
        return loaded;
    }

    /** Loading. */
    public boolean c() {
        return loading;
    }

    /** Shows a loaded ad; the listener hears a() once it is closed. */
    public void d() {
        if (loaded) {
            loaded = false;
            handler.post(listener::a);
        }
    }
}
