package activityresult;

import results.AdResult;

import types.ContractBase;

/**
 * Pairs a registry with a key. Nothing beyond these two fields is kept.
 */
public final class ActivityResultKeyHolder
        extends AdResult {
    public final String key;
    public final androidx.activity.f_2 registry;

    public ActivityResultKeyHolder(androidx.activity.f_2 registry, String key, ContractBase contract) {
        super(0);
        this.registry = registry;
        this.key = key;
    }

}
