// Stand-in for AndroidX's SimpleArrayMap as the dependency sorter uses it.
package collection;

public class SimpleMap<K, V> extends androidx.collection.SimpleArrayMap<K, V> {
    public SimpleMap(int capacity) {
        super(capacity);
    }
}
