// Stand-in for AndroidX's support menu item.
package compat;

public interface CompatMenuItem extends androidx.core.internal.view.SupportMenuItem {
}
