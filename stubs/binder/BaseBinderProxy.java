// Stand-in for the Play services binder proxy base: the calls that ads/client makes on a remote IBinder.
package binder;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * A RemoteException is wrapped in a RuntimeException here, whereas the Play services proxy base
 * lets it propagate from its transact helpers.
 */
public class BaseBinderProxy implements IInterface {
    private final IBinder remote;
    private final String interfaceName;

    public BaseBinderProxy(IBinder remote, String interfaceName, int tag) {
        this.remote = remote;
        this.interfaceName = interfaceName;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }

    public final Parcel obtainRequest() {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(interfaceName);
        return data;
    }

    public final void sendRequest(Parcel data, int code) {
        try {
            remote.transact(code, data, null, IBinder.FLAG_ONEWAY);
        } catch (RemoteException e) {
            throw new RuntimeException(e);
        } finally {
            data.recycle();
        }
    }

    public final Parcel sendRequestForReply(Parcel data, int code) {
        Parcel reply = Parcel.obtain();
        try {
            remote.transact(code, data, reply, 0);
            reply.readException();
        } catch (RemoteException e) {
            reply.recycle();
            throw new RuntimeException(e);
        } finally {
            data.recycle();
        }
        return reply;
    }
}
