package unnamed;

import android.animation.AnimatorListenerAdapter;

/**
 * An animator listener that does nothing on each step, so that a subclass overrides only the steps
 * it needs.
 */
public abstract class SimpleAnimatorListener extends AnimatorListenerAdapter {
}
