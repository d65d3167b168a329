// Stand-in for AndroidX's SimpleArrayMap.
package collection;

public class CompactMap extends androidx.collection.SimpleArrayMap<Object, Object> {
    public CompactMap(int capacity) {
        super(capacity);
    }
}
