// Stand-in for AndroidX's WindowInsetsAnimationCompat.BoundsCompat.
package animation;

public class AnimationBounds {
}
