// Stand-in for AndroidX's support menu.
package menu;

public interface MenuImpl extends androidx.core.internal.view.SupportMenu {
}
