// Stand-in for Crashlytics' startup task owner: the controller (v).
package c1;

public class e_2 {
    public Object v;
}
