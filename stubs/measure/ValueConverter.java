// Stand-in for the measurement SDK's statement to value conversion.
package measure;

import com.google.android.gms.internal.measurement.n_2;
import com.google.android.gms.internal.measurement.o_2;
import com.google.android.gms.internal.measurement.u1_2;

public final class ValueConverter {
    public static n_2 toValue(u1_2 statement) {
        return statement == null ? n_2.m : new o_2();
    }
}
