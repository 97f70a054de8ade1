/*
 * Restores a view to full opacity when an animation ends, holding the view only weakly so the
 * listener never keeps it alive; a collected view is skipped.
 */
package unnamed;

import android.animation.Animator;
import android.view.View;

import java.lang.ref.WeakReference;

public class AlphaResetAnimatorListener extends SimpleAnimatorListener {
    private final WeakReference<View> viewRef;

    public AlphaResetAnimatorListener(View view) {
        viewRef = new WeakReference<>(view);
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        View view = viewRef.get();
        if (view != null) {
            view.setAlpha(1.0f);
        }
    }
}
