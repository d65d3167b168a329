/*
 * Yields the elements of each listed iterator in list order, skipping ones that are empty or used
 * up. hasNext scans ahead from currentIndex without moving it. next moves currentIndex past
 * drained iterators, so an iterator left behind is never read again.
 */
package iteration;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Runs through its iterators one after the other; currentIndex is the one the last element came
 * from.
 */
public final class ChainedIterator implements Iterator<Object> {
    public final ArrayList<Iterator<?>> iterators = new ArrayList<>();
    public int currentIndex;

    @Override
    public final boolean hasNext() {
        for (int i = currentIndex; i < iterators.size(); i++) {
            if (iterators.get(i).hasNext()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final Object next() {
        // With iterators [empty, [a]], the first next finds index 0 empty, moves currentIndex to 1
        // and returns a; once past the last iterator it throws.
        while (currentIndex < iterators.size()) {
            if (iterators.get(currentIndex).hasNext()) {
                return iterators.get(currentIndex).next();
            }
            currentIndex++;
        }
        throw new NoSuchElementException();
    }
}
