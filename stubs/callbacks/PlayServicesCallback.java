// Stand-in for a set of small Play services callbacks under one name: kind 9 counts a latch down when a
// task completes, kind 26 is a provider that hands on to its delegate, and requestSignals asks the ads
// SDK for signals.
package callbacks;

import android.content.Context;

import adrequest.AdRequestConfig;

import com.google.android.gms.ads.nonagon.signalgeneration.v_2;
import com.google.android.gms.internal.consent_sdk.A_2;

import java.util.concurrent.CountDownLatch;

import tasks.PendingTask;

public class PlayServicesCallback {
    public A_2 delegate;
    private final Object target;
    private final int kind;

    public PlayServicesCallback(CountDownLatch latch, int kind) {
        this.target = latch;
        this.kind = kind;
    }

    public PlayServicesCallback(int kind, boolean unused) {
        this.target = null;
        this.kind = kind;
    }

    public void onComplete(PendingTask task) {
        ((CountDownLatch) target).countDown();
    }

    public Object get() {
        return delegate.a_3();
    }

    /** There is no ads SDK here: the callback hears that no signals can be had. */
    public static void requestSignals(Context context, AdRequestConfig config, v_2 callback) {
        callback.a("Ads SDK not available");
    }
}
