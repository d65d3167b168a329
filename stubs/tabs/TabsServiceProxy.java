// Stand-in for the custom tabs service binder proxy: there is no browser service here to post to.
package tabs;

import android.os.Bundle;
import android.os.RemoteException;

import browser.TabsCallback;

public class TabsServiceProxy implements TabsService {
    public int postMessage(TabsCallback callback, String message, Bundle extras) throws RemoteException {
        throw new RemoteException("no custom tabs service");
    }
}
