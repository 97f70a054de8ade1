package unnamed;

import android.content.Context;
import android.view.ViewConfiguration;

/**
 * The thresholds of a vertical swipe: the platform's touch slop and fling velocities, the height
 * of the top and bottom edge zones where no swipe starts, and the directions that may be swiped.
 */
public final class SwipeConfig {

    /** The edge zone's height in dp: that of the system's status bar. */
    private static final int EDGE_SIZE_DP = 24;

    public final int touchSlop;
    public final int edgeSize;
    public final int minFlingVelocity;
    public final int maxFlingVelocity;
    public final boolean canSwipeDown;
    public final boolean canSwipeUp;

    public SwipeConfig(int touchSlop, int edgeSize, int minFlingVelocity, int maxFlingVelocity,
            boolean canSwipeDown, boolean canSwipeUp) {
        this.touchSlop = touchSlop;
        this.edgeSize = edgeSize;
        this.minFlingVelocity = minFlingVelocity;
        this.maxFlingVelocity = maxFlingVelocity;
        this.canSwipeDown = canSwipeDown;
        this.canSwipeUp = canSwipeUp;
    }

    /** The platform's thresholds for this context's display, with both directions allowed. */
    public static SwipeConfig fromContext(Context context) {
        ViewConfiguration configuration = ViewConfiguration.get(context);
        int edgeSize = Math.round(EDGE_SIZE_DP * context.getResources().getDisplayMetrics().density);
        return new SwipeConfig(configuration.getScaledTouchSlop(), edgeSize,
                configuration.getScaledMinimumFlingVelocity(),
                configuration.getScaledMaximumFlingVelocity(), true, true);
    }
}
