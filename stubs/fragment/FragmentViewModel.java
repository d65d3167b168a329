// Stand-in for AndroidX's fragment manager view model: the retained fragments.
package fragment;

import java.util.HashMap;

public class FragmentViewModel {
    public final HashMap<String, Fragment> retained = new HashMap<>();

    public void removeRetained(Fragment fragment) {
        // Removes even after state is saved, unlike AndroidX, which then ignores the removal.
        retained.remove(fragment.who);
    }
}
