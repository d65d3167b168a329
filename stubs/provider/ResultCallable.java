// Stand-in for a library's background call whose result goes back to the caller's handler.
package provider;

import java.util.concurrent.Callable;

public interface ResultCallable extends Callable<Object> {
}
