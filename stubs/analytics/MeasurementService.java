// Stand-in for the measurement SDK's service interface, as a bound client calls it.
package analytics;

import android.os.RemoteException;

public interface MeasurementService {
    String getAppInstanceId(AppInfo app) throws RemoteException;

    void updateUploadStatus(AppInfo app, UploadStatus status) throws RemoteException;
}
