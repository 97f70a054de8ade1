/*
 * Adapts Animator's four-callback listener to one Kotlin function: only onAnimationEnd runs the
 * stored callback, and the other three callbacks do nothing.
 */
package unnamed;

import android.animation.Animator;
import androidx.annotation.NonNull;
import kotlin.jvm.functions.Function0;

public final class AnimationEndListener implements Animator.AnimatorListener {
    public final Function0 callback;

    public AnimationEndListener(Function0 callback) {
        this.callback = callback;
    }

    @Override
    public final void onAnimationCancel(@NonNull Animator animator) {
    }

    @Override
    public final void onAnimationRepeat(@NonNull Animator animator) {
    }

    @Override
    public final void onAnimationStart(@NonNull Animator animator) {
    }

    @Override
    public final void onAnimationEnd(@NonNull Animator animator) {
        // Android also calls onAnimationEnd after onAnimationCancel, so a cancelled animation runs
        // the callback too.
        this.callback.invoke();
    }
}
