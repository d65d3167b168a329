/*
 * Ties one registered key to a lifecycle. On ON_START it installs the callback and contract in the
 * registry and delivers any result that was waiting. On ON_STOP it removes the callback, and on
 * ON_DESTROY it unregisters the key completely. Other events are ignored. Between ON_STOP and the
 * next ON_START the key has no entry in keyToCallback.
 */
package activityresult;

import contract.ResultContract;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultRegistry;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

public final class ActivityResultLifecycleObserver implements LifecycleEventObserver {
    public final ActivityResultCallback callback;

    public final ResultContract contract;

    public final ActivityResultRegistry registry;

    public final String key;

    public ActivityResultLifecycleObserver(ActivityResultRegistry registry, String key, ActivityResultCallback callback, ResultContract contract) {
        this.registry = registry;
        this.key = key;
        this.callback = callback;
        this.contract = contract;
    }

    @Override
    public final void onStateChanged(LifecycleOwner owner, Lifecycle.Event event) {
        boolean isStart = Lifecycle.Event.ON_START.equals(event);
        if (isStart) {
            // Map.put replaces any earlier entry, so each start installs this observer's callback
            // and contract for the key afresh.
            registry.keyToCallback.put(key, new ActivityResultPair(callback, contract));

            if (registry.parsedPendingResults.containsKey(key)) {
                // containsKey is checked rather than testing get for null, so a stored null result
                // is still delivered to the callback.
                Object arg = registry.parsedPendingResults.get(key);

                // The entry is removed before onActivityResult, so a parsed result is delivered at
                // most once.
                registry.parsedPendingResults.remove(key);
                callback.onActivityResult(arg);
            }

            // Results held in the bundle are delivered after parsed ones, parsed by the contract,
            // and removed first so they arrive only once.
            ActivityResult pendingResult = (ActivityResult) registry.pendingResults.getParcelable(key);
            if (pendingResult != null) {
                registry.pendingResults.remove(key);
                Object activityResult = contract.parseResult(pendingResult.resultCode, pendingResult.data);
                callback.onActivityResult(activityResult);
            }
            return;
        }
        if (Lifecycle.Event.ON_STOP.equals(event)) {
            registry.keyToCallback.remove(key);
            return;
        }
        if (Lifecycle.Event.ON_DESTROY.equals(event)) {
            registry.unregister(key);
        }
    }
}
