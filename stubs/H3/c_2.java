// Stand-in for a library registrar that takes a callback (M).
package H3;

public interface c_2 {
    void M(Object callback);
}
