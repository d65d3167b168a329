// Stand-in for the Google Mobile Ads SDK's app-open ad interface that ads.client.AdServiceApi returns.
package com.google.android.gms.internal.ads;

public interface yb {
}
