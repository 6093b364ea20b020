// Stand-in for the Facebook Audience Network SDK's settings.
package com.facebook.ads;

import android.util.Log;

public final class AdSettings {

    public static void addTestDevice(String deviceIdHash) {
        Log.d("AdSettings", "addTestDevice : " + deviceIdHash);
    }
}
