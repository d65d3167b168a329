// Stand-in for Crashlytics' app exception event logger: n logs the event with its parameters.
package c3;

import android.os.Bundle;

public interface a {
    void n(Bundle params);
}
