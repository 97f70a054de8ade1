/*
 * Visibility helpers for views; 0 and 8 are View.VISIBLE and View.GONE. collapse animates height
 * from current to 0 over 200 ms, then hides the view. expand measures the view and animates from 0
 * to the measured height, making it visible on the first frame. The fade and hide helpers take
 * varargs, skip nulls and act only on views not already in the target state.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.view.View;

public class ViewAnimations {
    private static final int COLLAPSE_EXPAND_DURATION = 200;
    private static final int FADE_DURATION = 300;

    public static void collapse(View view) {
        // Null or non-visible views are left alone, so collapsing an invisible or gone view does
        // nothing.
        if (view == null || view.getVisibility() != 0) {
            return;
        }
        ValueAnimator ofInt = ValueAnimator.ofInt(view.getHeight(), 0).setDuration(COLLAPSE_EXPAND_DURATION);
        ofInt.addUpdateListener(animation -> ViewAnimations.updateCollapseHeight(view, animation));
        ofInt.start();
    }

    public static void expand(View view) {
        // Returns at once for an already visible view, so it never re-animates.
        if (view == null || view.getVisibility() == 0) {
            return;
        }
        // measure(0, 0) passes UNSPECIFIED specs, so the target is the view's unconstrained
        // height.
        view.measure(0, 0);
        ValueAnimator ofInt = ValueAnimator.ofInt(0, view.getMeasuredHeight()).setDuration(COLLAPSE_EXPAND_DURATION);
        ofInt.addUpdateListener(animation -> ViewAnimations.updateExpandHeight(view, animation));
        ofInt.start();
    }

    public static void fadeInViews(View... viewArr) {
        for (View view : viewArr) {
            // Only GONE views fade in; INVISIBLE views (4) are skipped.
            if (view != null && view.getVisibility() == 8) {
                ViewUtils2.fadeIn(view, FADE_DURATION);
            }
        }
    }

    public static void fadeOutViews(View... viewArr) {
        for (View view : viewArr) {
            // Only fully visible views fade out, ending as GONE.
            if (view != null && view.getVisibility() == 0) {
                ViewUtils2.fadeOut(view, FADE_DURATION, null, 8);
            }
        }
    }

    public static void hideViews(View... viewArr) {
        for (View view : viewArr) {
            if (view != null) {
                view.setVisibility(8);
            }
        }
    }

    private static void updateCollapseHeight(View view, ValueAnimator it) {
        int intValue = ((Integer) ObjectUtils.cast(it.getAnimatedValue())).intValue();
        // The height is written into the layout params and applied by requestLayout every frame,
        // so the final height stays at 0.
        view.getLayoutParams().height = intValue;
        view.requestLayout();
        // The view is set GONE only on the last frame, once the height reaches 0.
        if (intValue == 0) {
            view.setVisibility(8);
        }
    }

    private static void updateExpandHeight(View view, ValueAnimator it) {
        view.getLayoutParams().height = ((Integer) ObjectUtils.cast(it.getAnimatedValue())).intValue();
        view.requestLayout();
        // Visibility is set on the first frame while the height is still near 0, so the view grows
        // in without a jump.
        if (view.getVisibility() != 0) {
            view.setVisibility(0);
        }
    }
}
