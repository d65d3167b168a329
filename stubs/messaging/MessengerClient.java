// Stand-in for Play services' messenger client: there is no Play services app here to send to, so a
// request is dropped and its task completes at once with no result.
package messaging;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.tasks.Tasks;

import tasks.PendingTask;

public class MessengerClient {
    private static MessengerClient instance;
    public int nextRequestId;

    public static synchronized MessengerClient getInstance(Context context) {
        if (instance == null) {
            instance = new MessengerClient();
        }
        return instance;
    }

    public PendingTask send(OneWayRequest request) {
        Log.d("Rpc", "no Play services: request " + request.requestId + " dropped");
        return Tasks.forResult(null);
    }
}
