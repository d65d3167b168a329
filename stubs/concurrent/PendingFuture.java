// Stand-in for Guava's ListenableFuture as the worker wrapper waits on it.
package concurrent;

import java.util.concurrent.Future;

public interface PendingFuture<V> extends Future<V> {
}
