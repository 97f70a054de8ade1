package unnamed;

import android.view.animation.Interpolator;
import android.view.animation.OvershootInterpolator;
import android.view.animation.PathInterpolator;

/**
 * The interpolators that the app's own animations share.
 */
public final class InterpolatorFactory {

    private InterpolatorFactory() {
    }

    /** The standard ease: quick start, slow settle (the cubic Bezier 0.4, 0, 0.2, 1). */
    public static Interpolator create() {
        return new PathInterpolator(0.4f, 0f, 0.2f, 1f);
    }

    /** An ease that runs past its end and comes back. */
    public static Interpolator newOvershootInstance() {
        return new OvershootInterpolator();
    }
}
