// Stand-in for the Google Mobile Ads SDK's internal app event listener of an ad.
package com.google.android.gms.internal.ads;

public interface Fe extends U9 {
}
