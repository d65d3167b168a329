/*
 * Client-side AdEventListener that turns each callback into a request Parcel and passes it to
 * sendRequest with its own code: 1 onAdRequest, 2 onAdLeftApp, 3 onAdOpened, 4 onAdClosed, 5
 * onAdImpression. The codes follow neither the interface's declaration order nor the method order
 * here. Only onAdRequest adds its argument to the parcel, through A5.c, before sending.
 */
package ads.client;

import android.os.IBinder;
import android.os.Parcel;

import com.google.android.gms.internal.ads.A5;

public final class AdEventProxy extends binder.BaseBinderProxy implements AdEventListener {

    public AdEventProxy(IBinder remote, String interfaceName, int tag) {
        super(remote, interfaceName, tag);
    }

    @Override
    public final void onAdClosed() {
		sendRequest(obtainRequest(), 4);
    }

    @Override
    public final void onAdImpression() {
        sendRequest(obtainRequest(), 5);
    }

    @Override
    public final void onAdLeftApp() {
		sendRequest(obtainRequest(), 2);
    }

    @Override
    public final void onAdOpened() {
		sendRequest(obtainRequest(), 3);
    }

    @Override
    public final void onAdRequest(AdErrorParcel result) {
        Parcel data = obtainRequest();
        A5.c(data, result);
        sendRequest(data, 1);
    }
}
