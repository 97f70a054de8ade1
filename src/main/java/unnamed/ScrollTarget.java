/*
 * Default scroll target that reports itself as not scrollable and forwards only the x position,
 * with y set to zero.
 */
package unnamed;

public class ScrollTarget {
    boolean isScrollable() {
        return false;
    }

    public void apply(float x, float y, float forwardBackwardFraction, GestureHandler gestureHandler) {
        gestureHandler.update(x, 0.0F);
    }
}
