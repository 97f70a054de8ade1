// Stand-in for AndroidX core (androidx.core:core): ViewPropertyAnimatorCompat, handing on to the framework's ViewPropertyAnimator.
package androidx.core.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.view.animation.Interpolator;

/**
 * Passes each call straight to the view's framework animator and returns itself for chaining; it
 * holds the view strongly, where AndroidX keeps a weak reference and does nothing once the view
 * has been collected.
 */
public class ViewPropertyAnimatorCompat {
    final View view;

    ViewPropertyAnimatorCompat(View view) {
        this.view = view;
    }

    private ViewPropertyAnimator anim() {
        return view.animate();
    }

    public ViewPropertyAnimatorCompat alpha(float value) {
        anim().alpha(value);
        return this;
    }

    public ViewPropertyAnimatorCompat scaleX(float value) {
        anim().scaleX(value);
        return this;
    }

    public ViewPropertyAnimatorCompat scaleY(float value) {
        anim().scaleY(value);
        return this;
    }

    public ViewPropertyAnimatorCompat translationY(float value) {
        anim().translationY(value);
        return this;
    }

    public ViewPropertyAnimatorCompat setDuration(long value) {
        anim().setDuration(value);
        return this;
    }

    public ViewPropertyAnimatorCompat setInterpolator(Interpolator value) {
        anim().setInterpolator(value);
        return this;
    }

    public ViewPropertyAnimatorCompat withLayer() {
        anim().withLayer();
        return this;
    }

    public ViewPropertyAnimatorCompat withEndAction(Runnable runnable) {
        anim().withEndAction(runnable);
        return this;
    }

    public ViewPropertyAnimatorCompat setListener(final ViewPropertyAnimatorListener listener) {
        if (listener == null) {
            anim().setListener(null);
        } else {
            anim().setListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationStart(Animator animation) {
                    listener.onAnimationStart(view);
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    listener.onAnimationEnd(view);
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                    listener.onAnimationCancel(view);
                }
            });
        }
        return this;
    }

    public void cancel() {
        anim().cancel();
    }

    public void start() {
        anim().start();
    }
}
