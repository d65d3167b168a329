// Stand-in for the lifecycle library's ViewModelProvider.Factory.
package androidx.lifecycle;

import extras.Extras;
import kotlin.jvm.internal.ClassReference;

public interface M_2 {
    L_2 a(Class<L_2> modelClass);

    L_2 b(Class<L_2> modelClass, Extras extras);

    L_2 c(ClassReference modelClass, Extras extras);
}
