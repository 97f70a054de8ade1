package unnamed;

import android.graphics.drawable.Drawable;

/**
 * Helpers for drawables.
 */
public final class DrawableUtils {

    private DrawableUtils() {
    }

    /**
     * Makes the drawable ready for tinting. From API 23 on every drawable takes a tint itself, so
     * the drawable is returned as it is (as {@code DrawableCompat.wrap} does there).
     */
    public static Drawable wrap(Drawable drawable) {
        return drawable;
    }
}
