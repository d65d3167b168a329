// Stand-in for Play services' one-way messenger request: its id, what, data and flags.
package messaging;

import android.os.Bundle;

public class OneWayRequest {
    public final int requestId;
    public final int what;
    public final Bundle data;
    public final int flags;

    public OneWayRequest(int requestId, int what, Bundle data, int flags) {
        this.requestId = requestId;
        this.what = what;
        this.data = data;
        this.flags = flags;
    }
}
