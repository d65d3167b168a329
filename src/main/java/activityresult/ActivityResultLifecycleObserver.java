package activityresult;

import contract.ResultContract;

import android.os.Bundle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import java.util.HashMap;

/**
 * Binds a key's callback to a lifecycle. It is registered on start, dropped on stop, and the key
 * is handed back to the registry on destroy.
 */
public final class ActivityResultLifecycleObserver implements LifecycleEventObserver {
    public final ResultCallback callback;

    public final ResultContract contract;

    public final androidx.activity.f_2 registry;

    public final String key;

    public ActivityResultLifecycleObserver(androidx.activity.f_2 registry, String key, ResultCallback callback, ResultContract contract) {
        this.registry = registry;
        this.key = key;
        this.callback = callback;
        this.contract = contract;
    }

    @Override
    public final void onStateChanged(LifecycleOwner owner, Lifecycle.Event event) {
        boolean isStart = Lifecycle.Event.ON_START.equals(event);
        String resultKey = this.key;
        androidx.activity.f_2 resultRegistry = this.registry;
        if (isStart) {
            HashMap callbacks = resultRegistry.e;
            Bundle pendingResults = resultRegistry.g;
            HashMap parsedResults = resultRegistry.f;

            ResultCallback activityResultCallback = this.callback;
            ResultContract resultContract = this.contract;
            // Each start re-registers the pair, replacing any earlier one for this key.
            callbacks.put(resultKey, new ActivityResultPair(activityResultCallback, resultContract));

            if (parsedResults.containsKey(resultKey)) {
                Object arg = parsedResults.get(resultKey);

                // The entry is removed before onResult, so a parsed result is delivered at most
                // once.
                parsedResults.remove(resultKey);
                activityResultCallback.onResult(arg);
            }

            // Results held in the bundle are delivered after parsed ones, parsed by the contract,
            // and removed first so they arrive only once.
            ActivityResult pendingResult = (ActivityResult) pendingResults.getParcelable(resultKey);
            if (pendingResult != null) {
                pendingResults.remove(resultKey);
                Object activityResult = resultContract.parseResult(pendingResult.resultCode, pendingResult.data);
                activityResultCallback.onResult(activityResult);
            }
            return;
        }
        if (Lifecycle.Event.ON_STOP.equals(event)) {
            HashMap callbacks = resultRegistry.e;
            // Only the callback entry is removed, so the key keeps its other registry entries
            // until the next start or destroy.
            callbacks.remove(resultKey);
            return;
        }
        if (Lifecycle.Event.ON_DESTROY.equals(event)) {
            resultRegistry.e(resultKey);
        }
    }
}
