/*
 * Precomputes one ARGB colour per integer from minValue to maxValue by blending three theme
 * colours channel by channel, then looks colours up by value. The constructor fills the table
 * once, so getColor is a plain array read.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;

import androidx.core.content.ContextCompat;

public class ColorRamp {
    private final int[] colors;
    private final Context context;
    private final int maxValue;
    private final int minValue;
    private final float step;

    public ColorRamp(Context context, int minValue, int maxValue, float step) {
        this.maxValue = maxValue;
        this.minValue = minValue;
        this.step = step;
        // There is one slot per value with both ends included, so min 0 and max 10 give 11 slots.
        this.colors = new int[((maxValue - minValue) + 1)];
        this.context = context;
        computeColors();
    }

    private static int interpolate(int startColor, int endColor, float fraction) {
        // Straight-line blend of one channel, where fraction 0 gives startColor and 1 gives
        // endColor. Nothing clamps it, so i * step must stay within 0..1 for the result to lie
        // between the two.
        return (int) ((1.0F - fraction) * startColor + fraction * endColor);
    }

    // Blends start -> middle over the first half of the range, then middle -> end.
    private void computeColors() {
        int pileExperience = ContextCompat.getColor(this.context, ColorIds2.highlightText);
        int halfPile = ContextCompat.getColor(this.context, ColorIds2.rampEnd);
        int fullPile = ContextCompat.getColor(this.context, ColorIds2.rampMiddle);
        int startR = Color.red(pileExperience);
        int startG = Color.green(pileExperience);
        int startB = Color.blue(pileExperience);
        int startA = Color.alpha(pileExperience);
        // fullPile, read from rampMiddle, is the middle colour, and halfPile, read from rampEnd,
        // is the end colour.
        int middleR = Color.red(fullPile);
        int middleG = Color.green(fullPile);
        int middleB = Color.blue(fullPile);
        int middleA = Color.alpha(fullPile);
        int endR = Color.red(halfPile);
        int endG = Color.green(halfPile);
        int endB = Color.blue(halfPile);
        int endA = Color.alpha(halfPile);
        int valueRange = this.maxValue - this.minValue;
        // For a range of 10, halfWay is 5. Indices 0..5 move from start toward middle, and 6..10
        // use (i2 - 5) * step, so index 6 blends at fraction step rather than 0.
        int halfWay = valueRange / 2;
        int length = valueRange + 1;
        int i = 0;
        while (i <= halfWay) {
            this.colors[i] = Color.argb(interpolate(startA, middleA, ((float) i) * this.step), interpolate(startR, middleR, ((float) i) * this.step), interpolate(startG, middleG, ((float) i) * this.step), interpolate(startB, middleB, ((float) i) * this.step));
            i++;
        }
        int i2 = halfWay + 1;
        while (i2 < length) {
            this.colors[i2] = Color.argb(interpolate(middleA, endA, ((float) (i2 - halfWay)) * this.step), interpolate(middleR, endR, ((float) (i2 - halfWay)) * this.step), interpolate(middleG, endG, ((float) (i2 - halfWay)) * this.step), interpolate(middleB, endB, ((float) (i2 - halfWay)) * this.step));
            i2++;
        }
    }

    public int getColor(int value) {
        if (value < this.minValue || value > this.maxValue) {
            return 0;
        }
        // Offsets by minValue, so with min 5, value 7 reads slot 2. Out-of-range values return 0,
        // fully transparent.
        return this.colors[value - this.minValue];
    }
}
