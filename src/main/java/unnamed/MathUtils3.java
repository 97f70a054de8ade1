package unnamed;

public class MathUtils3 {
    // Maps a value within range [inMin, inMax] linearly to the range [outMin, outMax].
    public static double mapRange(double value, double inMin, double inMax, double outMin, double outMax) {
        // Example: 5 in [0, 10] mapped to [0, 100] gives 50. Inputs outside the range are not
        // clamped. Equal inMin and inMax divide by zero, giving infinity or NaN.
        return outMin + (((value - inMin) / (inMax - inMin)) * (outMax - outMin));
    }
}
