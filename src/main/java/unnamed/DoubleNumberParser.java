/*
 * Turns already-scanned number parts into raw double bits: j combines significand and decimal
 * exponent through sc0.T, k scales the significand by a power of two, and e, f and h give the bits
 * of NaN and the two infinities. Whenever a fast path yields NaN, the method reparses the first
 * length characters of text with Double.parseDouble, so NaN serves as the fallback marker.
 */
package unnamed;

public final class DoubleNumberParser extends ob {
    @Override
    public final long e() {
        return Double.doubleToRawLongBits(Double.NaN);
    }

    @Override
    public final long f() {
        return Double.doubleToRawLongBits(Double.NEGATIVE_INFINITY);
    }

    @Override
    public final long h() {
        return Double.doubleToRawLongBits(Double.POSITIVE_INFINITY);
    }

    @Override
    public final long j(CharSequence text, int length, boolean negative, long significand, int exponent, boolean truncated, int truncatedExponent) {
        double d;
        if (significand == 0) {
            // A zero significand short-circuits to a signed zero, keeping -0.0 for negative input.
            d = negative ? -0.0d : 0.0d;
        } else if (truncated) {
            // Exponents outside -325 to 308 go straight to the parseDouble fallback.
            if (-325 <= truncatedExponent && truncatedExponent < 309) {
                d = sc0.T(truncatedExponent, significand, negative);
                // A truncated significand is only trusted when rounding it up gives the same value.
                double roundedUp = sc0.T(truncatedExponent, significand + 1, negative);
                if (Double.isNaN(d) || roundedUp != d) {
                    d = Double.NaN;
                }
            } else {
                d = Double.NaN;
            }
        } else if (-325 <= exponent && exponent < 309) {
            d = sc0.T(exponent, significand, negative);
        } else {
            d = Double.NaN;
        }
        if (Double.isNaN(d)) {
            d = Double.parseDouble(text.subSequence(0, length).toString());
        }
        return Double.doubleToRawLongBits(d);
    }

    @Override
    public final long k(CharSequence text, int length, boolean negative, long significand, int exponent, boolean truncated, int truncatedExponent) {
        long binaryExponent = exponent;
        if (truncated) {
            binaryExponent = truncatedExponent;
        }
        double d = Double.NaN;
        // The range -1022 to 1023 keeps 1023 + binaryExponent inside the normal exponent field, so
        // the shifted bits are exactly 2^binaryExponent; significand 3 with exponent 2 gives 12.0.
        // Unlike j, a truncated input is not checked against significand + 1.
        if (-1022 <= binaryExponent && binaryExponent < 1024) {
            // The significand is read as unsigned and scaled by 2^binaryExponent.
            double value = Double.longBitsToDouble((1023 + binaryExponent) << 52) * (significand + (significand < 0 ? 1.8446744073709552E19d : 0.0d));
            if (negative) {
                value = -value;
            }
            d = value;
        }
        if (Double.isNaN(d)) {
            d = Double.parseDouble(text.subSequence(0, length).toString());
        }
        return Double.doubleToRawLongBits(d);
    }
}
