package unnamed;

import android.graphics.RectF;

/**
 * A simple interface for measuring rectangles.
 *
 */
public interface RectMeasurer {

    /**
     * Return some measurement of a rectangle.
     * @param rect RectF to measure.
     * @return The measurement.
     */
    float measure(RectF rect);
}
