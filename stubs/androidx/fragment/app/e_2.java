// Stand-in for AndroidX's fragment state manager: the fragment it manages.
package androidx.fragment.app;

import fragment.Fragment;

public class e_2 {
    public final Fragment c;

    public e_2(Fragment fragment) {
        this.c = fragment;
    }
}
