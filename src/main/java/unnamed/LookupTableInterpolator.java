/*
 * Interpolator that maps a 0..1 fraction through an evenly spaced table of values, blending
 * linearly between neighbouring entries. The table needs at least two entries for its step of
 * 1/(length-1).
 */
package unnamed;

import android.view.animation.Interpolator;

abstract class LookupTableInterpolator implements Interpolator
{
    private final float[] values;
    private final float step;
    
    protected LookupTableInterpolator(final float[] values) {
        this.values = values;
        this.step = 1.0f / (values.length - 1);
    }
    
    // Linear interpolation between the two neighbouring table entries.
    @Override
    public float getInterpolation(final float fraction) {
        // Inputs at or past either end return exactly 0 or 1, whatever the table's end values are.
        if (fraction >= 1.0f) {
            return 1.0f;
        }
        if (fraction <= 0.0f) {
            return 0.0f;
        }
        final float[] values = this.values;
        // The index is capped at length-2 so that min+1 stays in range. Example: with {0, 0.5, 1}
        // and fraction 0.75, min is 1, step is 0.5, and the result is 0.5 + 0.5*0.5 = 0.75.
        final int min = Math.min((int)(fraction * (values.length - 1)), values.length - 2);
        final float step = this.step;
        return this.values[min] + (fraction - min * step) / step * (this.values[min + 1] - this.values[min]);
    }
}
