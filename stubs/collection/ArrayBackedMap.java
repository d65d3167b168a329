// Stand-in for AndroidX's ArrayMap.
package collection;

public class ArrayBackedMap extends CompactMap {
    public ArrayBackedMap(int capacity) {
        super(capacity);
    }
}
