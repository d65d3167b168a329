// Stand-in for a library interface that HostAdapter implements; it calls none of its members.
package m;

public interface a1_2 {
}
