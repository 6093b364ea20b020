// Stand-in for the Google Mobile Ads SDK's ad request, under the short names the code calls.
package com.google.android.gms.ads;

import android.os.Bundle;
import android.util.Log;

public final class AdRequest {

    public static final class Builder {

        /** Adds extras for a network adapter. */
        public Builder a(Class<?> adapter, Bundle extras) {
            return this;
        }

        /** Adds a test device. */
        public Builder b(String deviceId) {
            Log.d("AdRequest", "addTestDevice : " + deviceId);
            return this;
        }

        /** Builds the request. */
        public AdRequest a() {
            return new AdRequest();
        }
    }
}
