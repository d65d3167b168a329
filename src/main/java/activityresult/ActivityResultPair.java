/*
 * Bundles a callback with the contract that parses results for it, as stored per key in the
 * registry's keyToCallback map.
 */
package activityresult;

import androidx.activity.result.ActivityResultCallback;

import types.ContractBase;

public final class ActivityResultPair {
    public final ActivityResultCallback callback;
    public final ContractBase contract;

    public ActivityResultPair(ActivityResultCallback callback, ContractBase contract) {
        this.callback = callback;
        this.contract = contract;
    }
}
