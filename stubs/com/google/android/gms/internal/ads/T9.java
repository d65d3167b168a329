// Stand-in for the Google Mobile Ads SDK's loaded ad that AdListenerProxy hands to its listener.
package com.google.android.gms.internal.ads;

public class T9 {
}
