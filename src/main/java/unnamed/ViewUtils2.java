package unnamed;

import android.animation.Animator;
import android.animation.TimeInterpolator;
import android.view.View;

/**
 * View animation helpers.
 */
public final class ViewUtils2 {

    private ViewUtils2() {
    }

    /** Shows the view from transparent to opaque over the given milliseconds. */
    public static void fadeIn(View view, long durationMillis) {
        view.animate().cancel();
        view.setAlpha(0f);
        view.setVisibility(View.VISIBLE);
        view.animate().alpha(1f).setDuration(durationMillis).setListener(null);
    }

    /**
     * Shows the view from startingAlpha to endingAlpha over the given milliseconds; interpolator,
     * when given, paces the animation.
     */
    public static void fadeIn(View view, long durationMillis, TimeInterpolator interpolator, float startingAlpha, float endingAlpha) {
        view.animate().cancel();
        view.setAlpha(startingAlpha);
        view.setVisibility(View.VISIBLE);
        view.animate().alpha(endingAlpha).setDuration(durationMillis).setInterpolator(interpolator).setListener(null);
    }

    /**
     * Fades the view from its alpha to transparent over the given milliseconds, then gives it
     * endVisibility and its full alpha back; listener, when given, hears the animation.
     */
    public static void fadeOut(View view, long durationMillis, Animator.AnimatorListener listener, int endVisibility) {
        view.animate().cancel();
        view.animate().alpha(0f).setDuration(durationMillis).setListener(listener).withEndAction(() -> {
            view.setVisibility(endVisibility);
            view.setAlpha(1f);
        });
    }
}
