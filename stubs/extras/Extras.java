// Stand-in for the lifecycle library's creation extras.
package extras;

import java.util.LinkedHashMap;
import java.util.Map;

public class Extras {
    public final Map<Object, Object> map = new LinkedHashMap<>();
}
