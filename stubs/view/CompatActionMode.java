// Stand-in for AndroidX's support action mode.
package view;

public abstract class CompatActionMode extends androidx.appcompat.view.ActionMode {
}
