package activityresult;

import contract.ResultContract;

import results.AdResult;

public final class ActivityResultLauncher
        extends AdResult {
    public final ResultContract contract;
    public final androidx.activity.f_2 registry;
    public final String key;

    public ActivityResultLauncher(androidx.activity.f_2 registry, String key, ResultContract contract) {
        super(0);
        this.registry = registry;
        this.key = key;
        this.contract = contract;
    }

    /**
     * The key must already have a request code in the registry. Otherwise IllegalStateException is
     * thrown.
     */
    public final void launch(Object obj) {
        Integer num = (Integer) registry.b.get(key);

        if (num != null) {
            // The key is added to d before launching and removed again if the launch throws. This
            // way d keeps only keys whose launch did not fail.
            registry.d.add(key);

            try {
                registry.b(num, contract, obj);
                return;
            } catch (Exception e) {
                registry.d.remove(key);
                // The original exception is rethrown after cleanup.
                throw e;
            }
        }
        throw new IllegalStateException(
                "Attempting to launch an unregistered ActivityResultLauncher with contract "
                        + contract + " and input " + obj + ". You must ensure the ActivityResultLauncher is registered before calling launch().");
    }
}
