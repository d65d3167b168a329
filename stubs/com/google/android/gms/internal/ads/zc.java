// Stand-in for the Google Mobile Ads SDK's native ad loader interface that ads.client.AdServiceApi returns.
package com.google.android.gms.internal.ads;

public interface zc {
}
