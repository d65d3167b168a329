// Stand-in for the measurement SDK's internal settings: the consent given and the stored app instance id.
package analytics;

import com.google.android.gms.measurement.internal.zzjj;

import java.util.EnumSet;

public class Settings {
    public final StoredString appInstanceId = new StoredString();
    private final Consent consent = new Consent();

    public Consent getConsent() {
        return consent;
    }

    public static class Consent {
        public final EnumSet<zzjj> granted = EnumSet.noneOf(zzjj.class);

        public boolean isGranted(zzjj type) {
            return granted.contains(type);
        }
    }

    public static class StoredString {
        public String value;

        public void setValue(String value) {
            this.value = value;
        }
    }
}
