// Stand-in for the lifecycle library's MethodCallsLogger: the lifecycle methods already called, by name.
package listeners;

import java.util.HashMap;
import java.util.Map;

public final class PreferenceChangeListener {
    public final Map<String, Integer> calledMethods = new HashMap<>();
}
