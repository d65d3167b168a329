// Stand-in for AndroidX's simple object pool.
package pools;

public class ObjectPool<T> extends androidx.core.util.Pools.SimplePool<T> {
    public ObjectPool(int maxPoolSize) {
        super(maxPoolSize);
    }
}
