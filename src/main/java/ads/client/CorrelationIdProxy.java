/*
 * Binder proxy fixed to the ICorrelationIdProvider descriptor with tag 2; it declares no calls of
 * its own.
 */
package ads.client;

import android.os.IBinder;

public final class CorrelationIdProxy extends binder.BaseBinderProxy {
    public CorrelationIdProxy(IBinder remote) {
        super(remote, "com.google.android.gms.ads.internal.client.ICorrelationIdProvider", 2);
    }
}
