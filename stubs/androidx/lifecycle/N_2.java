// Stand-in for the lifecycle library's ViewModelStore: the models by key.
package androidx.lifecycle;

import java.util.LinkedHashMap;

public class N_2 {
    public final LinkedHashMap<String, L_2> a = new LinkedHashMap<>();
}
