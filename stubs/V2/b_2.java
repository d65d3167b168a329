// Stand-in for Firebase's analytics connector: a logs an event (origin, name, parameters).
package V2;

import android.os.Bundle;

public interface b_2 {
    void a(String origin, String name, Bundle params);
}
