// Stand-in for the Google Mobile Ads SDK's native ad view delegate interface that ads.client.AdServiceApi returns.
package com.google.android.gms.internal.ads;

public interface D8 {
}
