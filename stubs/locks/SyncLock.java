// Stand-in for the lifecycle library's lock object.
package locks;

public class SyncLock {
}
