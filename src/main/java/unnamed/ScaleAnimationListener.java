/*
 * Animator listener that applies each animated Float value as both the X and Y scale of the
 * delegate's c_4 view, so the view scales evenly.
 */
package unnamed;

import android.animation.ValueAnimator;

public final class ScaleAnimationListener implements ValueAnimator.AnimatorUpdateListener {
    public final com.google.android.material.textfield.a delegate;

    public ScaleAnimationListener(com.google.android.material.textfield.a view) {
        this.delegate = view;
    }

    @Override
    public final void onAnimationUpdate(final ValueAnimator valueAnimator) {
        // The animator must produce Float values; any other type fails the cast, and null fails
        // the unboxing.
        final float floatValue = (Float) valueAnimator.getAnimatedValue();
        f8a target = this.delegate;
        target.c_4.setScaleX(floatValue);
        target.c_4.setScaleY(floatValue);
    }
}
