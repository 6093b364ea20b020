// Stand-in for the Google Mobile Ads SDK: the adapter class that request extras are keyed by.
package com.google.ads.mediation.admob;

public final class AdMobAdapter {
}
