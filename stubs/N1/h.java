// Stand-in for Play services' RemoteCall: runs a call on the connected client and completes its task.
package N1;

public interface h {
    void accept(Object client, Object completion) throws Exception;
}
