package unnamed;

import android.content.res.Resources;
import android.util.TypedValue;

/**
 * Sizes that views use when their attributes give none.
 */
public final class DimensionUtils {
    /** The text size of body text, in sp. */
    private static final float DEFAULT_TEXT_SIZE_SP = 16f;

    private DimensionUtils() {
    }

    /** The default text size in pixels on this device. */
    public static float getDefaultSize() {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, DEFAULT_TEXT_SIZE_SP,
                Resources.getSystem().getDisplayMetrics());
    }
}
