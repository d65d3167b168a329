// Stand-in for the measurement SDK's internal config store: the event evaluators loaded per app.
package analytics;

import android.util.LruCache;

public class ConfigStore {
    public final EvaluatorCache evaluatorCache = new EvaluatorCache();

    public static class EvaluatorCache extends LruCache<String, Object> {
        public EvaluatorCache() {
            super(20);
        }

        public Object lookup(String appId) {
            return get(appId);
        }
    }
}
