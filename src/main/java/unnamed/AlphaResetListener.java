/*
 * Restores a view to full opacity when an animation ends, holding the view only weakly so this
 * listener does not keep it reachable.
 */
package unnamed;

import android.animation.Animator;
import android.view.View;

import java.lang.ref.WeakReference;

/**
 * Animator listener that resets the view's alpha to 1.
 */
public class AlphaResetListener extends SimpleAnimatorListener {

    @NeverNull
    public final WeakReference<View> viewRef;

    public AlphaResetListener(@NeverNull View view) {
        viewRef = new WeakReference<>(view);
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        // The view may already have been garbage-collected, in which case there is nothing to
        // reset.
        View view = viewRef.get();
        if (view != null) {
            view.setAlpha(1f);
        }
    }
}
