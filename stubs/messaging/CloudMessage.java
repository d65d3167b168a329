// Stand-in for Play services' CloudMessage: the intent a push message came in.
package messaging;

import android.content.Intent;

public class CloudMessage {
    public final Intent intent;

    public CloudMessage(Intent intent) {
        this.intent = intent;
    }
}
