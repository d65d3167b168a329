// Stand-in for Play services' binder proxy base: the remote binder (u) and its interface name (v).
package Q1;

import android.os.IBinder;

public class a {
    public IBinder u;
    public String v;
}
