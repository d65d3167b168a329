/*
 * Pairs a registry with a key as a launcher and passes 0 to the superclass. The contract argument
 * is accepted but not kept in any field.
 */
package activityresult;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.ActivityResultRegistry;

import types.ContractBase;

public final class ActivityResultKeyHolder
        extends ActivityResultLauncher {
    public final String key;
    public final ActivityResultRegistry registry;

    public ActivityResultKeyHolder(ActivityResultRegistry registry, String key, ContractBase contract) {
        super(0);
        this.registry = registry;
        this.key = key;
    }

}
