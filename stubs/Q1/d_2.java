// Stand-in for Play services' connected client: its service (t).
package Q1;

public interface d_2 {
    Object t();
}
