package unnamed;

/**
 * Colour science helpers of the colour appearance model: the D65 white point, the matrix from
 * CIE XYZ to the model's cone responses, linear interpolation and CIE L* to relative luminance;
 * and a colour with another alpha.
 */
final class ColorMath {

    /** The D65 white point in CIE XYZ, with Y = 100. */
    static final float[] WHITE_POINT = {95.047f, 100.0f, 108.883f};

    /** From CIE XYZ to the model's cone (RGB) responses. */
    static final float[][] CONE_MATRIX = {
            {0.401288f, 0.650173f, -0.051461f},
            {-0.250268f, 1.204414f, 0.045854f},
            {-0.002079f, 0.048952f, 0.953127f},
    };

    private ColorMath() {
    }

    static float lerp(float start, float stop, float amount) {
        return start + (stop - start) * amount;
    }

    /** The relative luminance Y (0 to 100) of a CIE lightness L* (0 to 100). */
    static float lstarToY(float lstar) {
        if (lstar > 8.0f) {
            return (float) Math.pow((lstar + 16.0) / 116.0, 3.0) * 100.0f;
        }
        return lstar / (24389.0f / 27.0f) * 100.0f;
    }

    /** The colour with its alpha set to the fraction (0 to 1) of full opacity. */
    static int withAlpha(int color, float alpha) {
        return (Math.round(alpha * 255.0f) << 24) | (color & 0x00ffffff);
    }
}
