/*
 * Static float helpers: multiply by an int, divide by a float.
 */
package unnamed;

public class FloatMath {

    public static float scale(float x, int scale) {
        return x * scale;
    }

    public static float divide(float x, float divisor) {
        return x / divisor;
    }
}
