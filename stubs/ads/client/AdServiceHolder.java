// Stand-in for the Google Mobile Ads SDK's client holder: it holds the client device info.
package ads.client;

import clientutil.ClientDeviceInfo;

public final class AdServiceHolder {
    public static final AdServiceHolder instance = new AdServiceHolder();

    public final ClientDeviceInfo deviceInfo = new ClientDeviceInfo();
}
