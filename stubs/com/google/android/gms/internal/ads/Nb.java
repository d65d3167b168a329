// Stand-in for the Google Mobile Ads SDK's internal query info generator: there is no ads SDK here, so
// the callback hears that no query info can be had.
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.os.Bundle;

import app.runner.QueryInfoCallback;

public class Nb {
    public Nb(Context context, int format, Bundle requestData) {
    }

    public void q(QueryInfoCallback callback) {
        callback.onFailure("Ads SDK not available");
    }
}
