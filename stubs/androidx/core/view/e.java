// Stand-in for AndroidX core (androidx.core:core): ViewPropertyAnimatorCompat under its short name.
package androidx.core.view;

import android.view.View;
import android.view.animation.Interpolator;

public class e extends ViewPropertyAnimatorCompat {
    e(View view) {
        super(view);
    }

    /** alpha */
    public e a(float value) {
        alpha(value);
        return this;
    }

    /** cancel */
    public void b() {
        cancel();
    }

    /** scaleX */
    public e d(float value) {
        scaleX(value);
        return this;
    }

    /** scaleY */
    public e e(float value) {
        scaleY(value);
        return this;
    }

    /** setDuration */
    public e f(long value) {
        setDuration(value);
        return this;
    }

    /** setInterpolator */
    public e g(Interpolator value) {
        setInterpolator(value);
        return this;
    }

    /** setListener */
    public e h(ViewPropertyAnimatorListener listener) {
        setListener(listener);
        return this;
    }

    /** start */
    public void l() {
        start();
    }

    /** translationY */
    public e n(float value) {
        translationY(value);
        return this;
    }

    /** withEndAction */
    public e o(Runnable runnable) {
        withEndAction(runnable);
        return this;
    }

    /** withLayer */
    public e p() {
        withLayer();
        return this;
    }
}
