package functions;

import java.util.function.BiFunction;

/**
 * Counts one more for a key of Map.compute.
 */
public final class CountIncrementer implements BiFunction<String, Integer, Integer> {
    @Override
    public final Integer apply(String key, Integer count) {
        // Map.compute passes null for a key that is not there yet, so the count starts at 1.
        return count == null ? 1 : count + 1;
    }
}
