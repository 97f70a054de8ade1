package unnamed;

import android.graphics.Rect;
import android.text.Layout;

/**
 * Where a line of text drawn by a layout shows: measured from the glyphs' bounds (a paint's text bounds,
 * relative to the baseline) rather than the font's full line height.
 */
public final class LayoutMetrics {
    private LayoutMetrics() {
    }

    /** How far below the layout's top the glyphs begin: its first baseline less their rise above it. */
    public static int baseline(Layout layout, Rect textBounds) {
        return layout.getLineBaseline(0) + textBounds.top;
    }

    /** The height of the glyphs. */
    public static int height(Rect textBounds) {
        return textBounds.height();
    }
}
