/*
 * Single-method callback that receives an AnimationComposition.
 */
package unnamed;

public interface EventListener8 {
    void onEvent(AnimationComposition animationComposition);
}
