/*
 * Launches a registered request by looking up the request code stored for its key in the registry.
 * It then hands that code, the contract and the input to the registry's onLaunch. A key with no
 * request code means the launcher was never registered, and launch throws IllegalStateException
 * instead.
 */
package activityresult;

import androidx.activity.result.ActivityResultRegistry;

import contract.ResultContract;

public final class ActivityResultLauncher
        extends androidx.activity.result.ActivityResultLauncher {
    public final ResultContract contract;
    public final ActivityResultRegistry registry;
    public final String key;

    public ActivityResultLauncher(ActivityResultRegistry registry, String key, ResultContract contract) {
        super(0);
        this.registry = registry;
        this.key = key;
        this.contract = contract;
    }

    public final void launch(Object obj) {
        // keyToRc maps each registered key to its request code, so a null here means the key is
        // unregistered.
        Integer num = (Integer) registry.keyToRc.get(key);

        if (num != null) {
            // The key is added to launchedKeys before launching and removed again if the launch
            // throws. This way launchedKeys keeps only keys whose launch did not fail.
            registry.launchedKeys.add(key);

            try {
                registry.onLaunch(num, contract, obj);
                return;
            } catch (Exception e) {
                registry.launchedKeys.remove(key);
                throw e;
            }
        }
        throw new IllegalStateException(
                "Attempting to launch an unregistered ActivityResultLauncher with contract "
                        + contract + " and input " + obj + ". You must ensure the ActivityResultLauncher is registered before calling launch().");
    }
}
