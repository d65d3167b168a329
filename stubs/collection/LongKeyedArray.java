// Stand-in for AndroidX's LongSparseArray.
package collection;

public class LongKeyedArray extends androidx.collection.LongSparseArray<Object> {
}
