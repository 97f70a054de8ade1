package unnamed;

/**
 * A function that interpolates a set of points.
 */

public abstract class SplineFunction {
    /**
     * Construct a SplineFunction object
     *
     * @param interpolatorFlag 0 for {@link MonotoneSpline}, 2 for a single point; other values give a
     *                         {@link PiecewiseSpline}. A single breakpoint always gives a single point.
     * @param breakpoints      time (or domain) values
     * @param coefficients     the values for each breakpoint
     * @return A SplineFunction object, which holds information about the interpolations
     */
    public static SplineFunction create(int interpolatorFlag, double[] breakpoints, double[][] coefficients) {
        // Flag 2 with several breakpoints still builds SinglePointSpline from only breakpoints[0]
        // and coefficients[0]. An empty breakpoints array then throws
        // ArrayIndexOutOfBoundsException.
        if (breakpoints.length == 1) {
            interpolatorFlag = 2;
        }
        switch (interpolatorFlag) {
            case 2:
                return new SinglePointSpline(breakpoints[0], coefficients[0]);
            case 0:
                return new MonotoneSpline(breakpoints, coefficients);
        }
        return new PiecewiseSpline(breakpoints, coefficients);
    }

    /**
     * Construct a SplineFunction object
     *
     * @param breakpoints  per-segment modes
     * @param values       time (or domain) values
     * @param coefficients the values for each breakpoint
     * @return A SplineFunction object, which holds information about the interpolations
     */
    public static SplineFunction createFromInts(int[] breakpoints, double[] values,
                                                double[][] coefficients) {
        // Always builds a ModeSpline, since no flag is involved here.
        return new ModeSpline(breakpoints, values, coefficients);
    }

    /**
     * Constant spline: values ignore t and every derivative is 0. For example, with coefficients
     * {3.0, 5.0}, valueAt(t, 1) is 5.0 for any t.
     */
    static class SinglePointSpline extends SplineFunction {
        double value;
        double[] coefficients;

        SinglePointSpline(double value, double[] coefficients) {
            this.value = value;
            this.coefficients = coefficients;
        }

        @Override
        public double valueAt(double sign, int index) {
            return coefficients[index];
        }

        @Override
        public void fillValues(double in, double[] out) {
            // out must hold at least coefficients.length entries. Any extra trailing entries are
            // left untouched, and the same holds for the float and derivative fills.
            System.arraycopy(coefficients, 0, out, 0, coefficients.length);
        }

        @Override
        public void fillFloatValues(double in, float[] out) {
            for (int i = 0; i < coefficients.length; i++) {
                out[i] = (float) coefficients[i];
            }
        }

        @Override
        public void fillDerivatives(double sign, double[] output) {
            for (int i = 0; i < coefficients.length; i++) {
                output[i] = 0;
            }
        }

        @Override
        public double[] getBreakpoints() {
            // A new one-element array is returned on each call, so callers may change it.
            return new double[]{value};
        }
    }

    /**
     * Return the interpolated value at time.
     *
     * @param t     The time at which to calculate the interpolated value
     * @param track The index into the array of points
     * @return The value of the track'th marker
     */
    public abstract double valueAt(double t, int track);

    /**
     * Fill the array with the values at time t.
     *
     * @param t     The time at which to calculate the values
     * @param value The array used to output the interpolated values at time t
     */
    public abstract void fillValues(double t, double[] value);

    /**
     * Fill the array with the values at time t.
     *
     * @param t     The time at which to calculate the values
     * @param value The array used to output the interpolated values at time t
     */
    public abstract void fillFloatValues(double t, float[] value);

    /**
     * Fill the array with the velocity of the values at time t.
     *
     * @param t                 time at which the value is requested.
     * @param velocityOfSplines output of of each spline.
     */
    public abstract void fillDerivatives(double t, double[] velocityOfSplines);

    /**
     * Return the array of break points representing time divisions at which the data points are known.
     *
     * @return array of values representing each of the break points for the data sets in the spline
     */
    public abstract double[] getBreakpoints();

}
