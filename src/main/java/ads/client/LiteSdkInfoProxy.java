/*
 * Client-side LiteSdkInfo that sends each getter as a request, code 1 for getLiteSdkVersion and 2
 * for getAdapterCreator, matching LiteSdkInfoStub's dispatch, and reads the result from the reply.
 */
package ads.client;

import android.os.IBinder;
import android.os.Parcel;

import com.google.android.gms.internal.ads.A5;
import com.google.android.gms.internal.ads.Aa;
import com.google.android.gms.internal.ads.Ca;

public final class LiteSdkInfoProxy extends binder.BaseBinderProxy implements LiteSdkInfo {

    public LiteSdkInfoProxy(IBinder remote, String interfaceName, int tag) {
        super(remote, interfaceName, tag);
    }

    @Override
    public final Ca getAdapterCreator() {
        Parcel reply = sendRequestForReply(obtainRequest(), 2);
        Ca parcelableToAdapter = Aa.W3(reply.readStrongBinder());
        // The binder is read and passed to Aa.W3 before the reply is recycled, since a recycled
        // Parcel must not be read again.
        reply.recycle();
        return parcelableToAdapter;
    }

    @Override
    public final LiteSdkVersion getLiteSdkVersion() {
        Parcel reply = sendRequestForReply(obtainRequest(), 1);
        LiteSdkVersion v = (LiteSdkVersion) A5.a(reply, LiteSdkVersion.CREATOR);
        reply.recycle();
        return v;
    }
}
