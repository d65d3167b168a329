package functions;

import kotlin.jvm.functions.Function1;

/**
 * A read or write that DBUtil.performBlocking runs on a database connection. Java implementations
 * write apply, Kotlin ones invoke.
 */
public interface BlockingFunction<T, R> extends Function1<T, R> {
    /**
     * Each default calls the other, so an implementation must override apply or invoke; otherwise
     * the calls recurse until the stack overflows.
     */
    default R apply(T input) {
        return invoke(input);
    }

    @Override
    default R invoke(T input) {
        return apply(input);
    }
}
