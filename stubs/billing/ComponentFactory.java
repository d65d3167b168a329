// Stand-in for the consent SDK's internal factories: kind 3 makes the consent form, the only product
// asked for here; kind 4 (the form's web view) is only linked.
package billing;

import com.google.android.gms.internal.consent_sdk.i_2;

import java.util.function.Supplier;

public class ComponentFactory implements Supplier<Object> {
    private final int kind;

    public ComponentFactory(Object first, Object second, Object third, Object fourth, Object fifth, Object sixth,
                            int kind) {
        this.kind = kind;
    }

    @Override
    public Object get() {
        if (kind != 3) {
            throw new UnsupportedOperationException("no product of kind " + kind);
        }
        return new i_2();
    }
}
