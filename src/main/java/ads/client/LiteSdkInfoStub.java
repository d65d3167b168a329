/*
 * Server-side base for LiteSdkInfo: asInterface turns an IBinder into a LiteSdkInfo, and V3 maps
 * incoming codes onto the two getters.
 */
package ads.client;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import com.google.android.gms.internal.ads.A5;
import com.google.android.gms.internal.ads.Ca;
import com.google.android.gms.internal.ads.z5;

public abstract class LiteSdkInfoStub extends z5 implements LiteSdkInfo {
    public static LiteSdkInfo asInterface(IBinder binder) {
    	if (binder == null) {
    		return null;
    	}
    	
    	// A binder from the same process yields its local LiteSdkInfo directly; otherwise calls go
    	// through a LiteSdkInfoProxy with the same descriptor.
    	IInterface queryLocalInterface = binder.queryLocalInterface("com.google.android.gms.ads.internal.client.ILiteSdkInfo");
    	if (queryLocalInterface instanceof LiteSdkInfo) {
    		return (LiteSdkInfo) queryLocalInterface;
    	}
    	return new LiteSdkInfoProxy(binder, "com.google.android.gms.ads.internal.client.ILiteSdkInfo", 2);
    }

    public LiteSdkInfoStub(String DESCRIPTOR) {
    	super(DESCRIPTOR);
    }

    @Override
    public final boolean V3(int code, Parcel data, Parcel reply) {
    	switch (code) {
    	case 1:
    		LiteSdkVersion liteSdkVersion = getLiteSdkVersion();
			// writeNoException comes before the result, so the reply starts with the status header
			// that the caller reads first.
			reply.writeNoException();
			A5.d(reply, liteSdkVersion);
			return true;
		case 2:
			Ca adapterCreator = getAdapterCreator();
			reply.writeNoException();
			A5.e(reply, adapterCreator);
			return true;
		// Unknown codes return false and leave the reply untouched.
		default:
			return false;
		}
    }
}
