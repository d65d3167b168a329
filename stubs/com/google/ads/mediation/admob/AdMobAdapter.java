// Stand-in for the Google Mobile Ads SDK's AdMob adapter: its class name keys the AdMob extras bundle.
package com.google.ads.mediation.admob;

public final class AdMobAdapter {
}
