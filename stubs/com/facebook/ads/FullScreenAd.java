// Stand-in for the Facebook Audience Network SDK: what its interstitial and rewarded video share.
// It answers on the main looper: a non-empty placement ID loads, an empty one reports an error; a
// show reports a viewer's events to the listener.
package com.facebook.ads;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

abstract class FullScreenAd<L extends AdListener> implements Ad {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final String placementId;
    L listener;
    private boolean loaded;

    FullScreenAd(String placementId) {
        Log.d(getClass().getSimpleName(), "placement : " + placementId);
        this.placementId = placementId;
    }

    public void setAdListener(L listener) {
        this.listener = listener;
    }

    public void loadAd() {
        handler.post(() -> {
            loaded = !TextUtils.isEmpty(placementId);
            if (loaded) {
                listener.onAdLoaded(this);
            } else {
                listener.onError(this, new AdError("No placement ID"));
            }
        });
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    public void show() {
        if (loaded) {
            loaded = false;
            handler.post(this::shown);
        }
    }

    /** Reports what a viewer causes, in order. */
    abstract void shown();
}
