/*
 * Animation with an empty keyframe list whose output is one fixed value: every value request goes
 * through f, which passes that value twice to the callback's a method, and progress updates are
 * only stored.
 */
package unnamed;

import java.util.Collections;

/**
 * Void animation used for directly setting the animation progress
 * and applying a value callback to the result
 */
 public final class ConstantKeyframeAnimation<K, A> extends dy1<K, A> {
    public final A value;

    public ConstantKeyframeAnimation(sva valueCallback, A value) {
        super(Collections.emptyList());
        k(valueCallback);
        this.value = value;
    }

    @Override
    public final float c() {
        return 1f;
    }

    @Override
    public final A f() {
        sva valueCallback = e;
        A value = this.value;
        return (A) valueCallback.a(value, value);
    }

    @Override
    public final A g(x4f<K> keyframe, float progress) {
        return f();
    }

    @Override
    public final void i() {
        if (e != null) {
            super.i();
        }
    }

    @Override
    public final void j(float progress) {
        // Stores the progress and does nothing else; f and g never read it, so the returned value
        // stays the same.
        this.d = progress;
    }
}
