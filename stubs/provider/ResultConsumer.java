// Stand-in for a library's consumer of a background call's result.
package provider;

import java.util.function.Consumer;

public interface ResultConsumer extends Consumer<Object> {
}
