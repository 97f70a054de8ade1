/*
 * Turns quick-scale on or off on a ScaleGestureDetector where the platform supports it.
 */
package unnamed;

import android.os.Build;
import android.view.ScaleGestureDetector;

public final class ScaleGestureCompat {
    public static void setQuickScaleEnabledCompat(ScaleGestureDetector scaleGestureDetector, boolean enabled) {
        // setQuickScaleEnabled exists from API level 19, so on older devices the call is skipped
        // and nothing changes.
        if (Build.VERSION.SDK_INT < 19) return;
        scaleGestureDetector.setQuickScaleEnabled(enabled);
    }
}
