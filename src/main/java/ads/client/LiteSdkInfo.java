/*
 * Binder interface with two getters, returning a Ca and a LiteSdkVersion.
 */
package ads.client;

import android.os.IInterface;

import com.google.android.gms.internal.ads.Ca;

public interface LiteSdkInfo extends IInterface {
	Ca getAdapterCreator();

	LiteSdkVersion getLiteSdkVersion();
}
