package activityresult;

import types.ContractBase;

/**
 * The value stored per key in the registry callback map, which keeps callback and contract
 * together.
 */
public final class ActivityResultPair {
    public final ResultCallback callback;
    public final ContractBase contract;

    public ActivityResultPair(ResultCallback callback, ContractBase contract) {
        this.callback = callback;
        this.contract = contract;
    }
}
