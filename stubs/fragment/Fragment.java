// Stand-in for AndroidX's fragment as its fragment store reads it.
package fragment;

public class Fragment {
    public String who;
    public boolean added;
    public boolean retainInstance;
    public FragmentManager childFragmentManager;
}
