/*
 * Holds two float values that both start at 1.0, read back through a() for c and b() for b; the
 * second constructor also keeps an animator update listener.
 */
package unnamed;

import android.animation.ValueAnimator;

public class AnimatedValueHolder {
    protected float b = 1.0F;
    protected float c = 1.0F;
    private ValueAnimator.AnimatorUpdateListener a;

    public AnimatedValueHolder() {

    }

    public AnimatedValueHolder(ValueAnimator.AnimatorUpdateListener updateListener) {
        this.a = updateListener;
    }

    public float a() {
        return this.c;
    }

    public float b() {
        return this.b;
    }
}
