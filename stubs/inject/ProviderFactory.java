// Stand-in for the consent SDK's internal provider of the application: what its source provider holds.
package inject;

import com.google.android.gms.internal.consent_sdk.C_2;

import java.util.function.Supplier;

public class ProviderFactory implements Supplier<Object> {
    private final C_2 source;

    public ProviderFactory(C_2 source, int kind) {
        this.source = source;
    }

    @Override
    public Object get() {
        return source.get();
    }
}
