// Stand-in for the Google Mobile Ads SDK's ad listener, under the short names the code overrides.
package com.google.android.gms.ads;

public abstract class AdListener {

    /** The ad was closed. */
    public void a() {
    }

    public void c() {
    }

    /** The ad loaded. */
    public void d() {
    }

    public void e() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }
}
