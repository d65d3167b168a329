// Stand-in for AndroidX's WindowInsetsAnimationCompat.
package insets;

public class InsetsAnimation {
}
