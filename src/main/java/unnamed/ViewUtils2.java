package unnamed;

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
        view.animate().alpha(1f).setDuration(durationMillis);
    }
}
