// Stand-in for the Google Mobile Ads SDK's banner sizes, in dp, under the short names the code uses.
package com.google.android.gms.ads;

public final class AdSize {

    /** The 320 x 50 banner. */
    public static final AdSize j = new AdSize(320, 50);

    final int width;
    final int height;

    private AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
