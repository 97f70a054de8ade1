/*
 * Models a polynomial over a GaloisField. Coefficients are stored highest degree first with
 * leading zeros stripped, so index 0 is nonzero except in the zero polynomial {0}. Every new array
 * goes through the normalizing constructor, while shortcut cases hand back an operand, this, or
 * the field's zero. divide does long division with the field's inverse and buildMonomial plus
 * multiplyByMonomial and add. Sums use the static GaloisField.add, and products and logs use the
 * field instance; binary operations throw unless both fields are equal.
 */
package unnamed;

final class FieldPolynomial {
    private final GaloisField field;
    private final int[] coefficients;

    FieldPolynomial(GaloisField field, int[] coefficients) {
        // Rejecting an empty array lets every other method read coefficients[0] without a check.
        if (coefficients.length == 0) {
            throw new IllegalArgumentException();
        }
        this.field = field;
        int coefficientsLength = coefficients.length;
        int firstNonZero;
        // Leading zeros are dropped: {0, 0, 3, 5} becomes {3, 5} of degree 1, and an all-zero
        // array such as {0, 0} collapses to {0}.
        if (coefficientsLength > 1 && coefficients[0] == 0) {
            firstNonZero = 1;
            while (firstNonZero < coefficientsLength && coefficients[firstNonZero] == 0) {
                firstNonZero++;
            }
            if (firstNonZero == coefficientsLength) {
                this.coefficients = new int[]{0};
            } else {
                this.coefficients = new int[(coefficientsLength - firstNonZero)];
                System.arraycopy(coefficients, firstNonZero, this.coefficients, 0, this.coefficients.length);
            }
        } else {
            // An array of length 1 or with a nonzero lead is kept as given, not copied, so the
            // caller must not change it afterwards.
            this.coefficients = coefficients;
        }
    }

    FieldPolynomial add(FieldPolynomial other) {
        if (!this.field.equals(other.field)) {
            throw new IllegalArgumentException("GenericGFPolys do not have same GenericGF field");
        } else if (isZero()) {
            return other;
        } else {
            if (other.isZero()) {
                return this;
            }
            int i;
            int[] largerCoefficients = this.coefficients;
            int[] smallerCoefficients = other.coefficients;
            if (largerCoefficients.length <= smallerCoefficients.length) {
                int[] temp = largerCoefficients;
                largerCoefficients = smallerCoefficients;
                smallerCoefficients = temp;
            }
            int[] sumDiff = new int[largerCoefficients.length];
            int lengthDiff = largerCoefficients.length - smallerCoefficients.length;
            System.arraycopy(largerCoefficients, 0, sumDiff, 0, lengthDiff);
            // The shorter array lines up with the constant end: {1, 2, 3} plus {4, 5} has
            // lengthDiff 1 and gives {1, add(4, 2), add(5, 3)}.
            for (i = lengthDiff; i < largerCoefficients.length; i++) {
                sumDiff[i] = GaloisField.add(smallerCoefficients[i - lengthDiff], largerCoefficients[i]);
            }
            // If the top terms cancel, the constructor strips them, so the sum's degree can drop.
            return new FieldPolynomial(this.field, sumDiff);
        }
    }

    /**
     * Returns {quotient, remainder}. Each pass cancels the remainder's leading term with a scaled,
     * shifted copy of the divisor, which depends on GaloisField.add of two equal elements giving
     * 0.
     */
    FieldPolynomial[] divide(FieldPolynomial other) {
        if (!this.field.equals(other.field)) {
            throw new IllegalArgumentException("GenericGFPolys do not have same GenericGF field");
        } else if (other.isZero()) {
            throw new IllegalArgumentException("Divide by 0");
        } else {
            FieldPolynomial quotient = this.field.zero();
            FieldPolynomial remainder = this;
            int denominatorLeadingTerm = other.getCoefficient(other.getDegree());
            int inverseDenominatorLeadingTerm = this.field.inverse(denominatorLeadingTerm);
            while (remainder.getDegree() >= other.getDegree()) {
                // A zero remainder has degree 0 and would still pass the loop test against a
                // constant divisor, so this break is what ends that case.
                if (remainder.isZero()) {
                    break;
                }
                int degreeDifference = remainder.getDegree() - other.getDegree();
                // scale is lead(remainder) times the inverse of lead(divisor), so term, the
                // divisor shifted up by degreeDifference, reaches the remainder's degree.
                int scale = this.field.multiply(remainder.getCoefficient(remainder.getDegree()), inverseDenominatorLeadingTerm);
                FieldPolynomial term = other.multiplyByMonomial(degreeDifference, scale);
                FieldPolynomial iterationQuotient = this.field.buildMonomial(degreeDifference, scale);
                quotient = quotient.add(iterationQuotient);
                remainder = remainder.add(term);
            }
            return new FieldPolynomial[]{quotient, remainder};
        }
    }

    int evaluateAt(int a) {
        if (a == 0) {
            return getCoefficient(0);
        }
        int size = this.coefficients.length;
        int i;
        if (a == 1) {
            int result = 0;
            int[] iArr = this.coefficients;
            int length = iArr.length;
            for (i = 0; i < length; i++) {
                result = GaloisField.add(result, iArr[i]);
            }
            return result;
        }
        // Horner's rule from the top coefficient: {c2, c1, c0} becomes (c2 * a + c1) * a + c0,
        // using field multiply and add.
        int result2 = this.coefficients[0];
        for (i = 1; i < size; i++) {
            result2 = GaloisField.add(this.field.multiply(a, result2), this.coefficients[i]);
        }
        return result2;
    }

    /**
     * Degree 0 reads the last entry; a degree outside 0..getDegree() throws
     * ArrayIndexOutOfBoundsException.
     */
    int getCoefficient(int degree) {
        return this.coefficients[(this.coefficients.length - 1) - degree];
    }

    /**
     * Returns the backing array, not a copy, so writes to it change this polynomial.
     */
    int[] getCoefficients() {
        return this.coefficients;
    }

    int getDegree() {
        return this.coefficients.length - 1;
    }

    boolean isZero() {
        return this.coefficients[0] == 0;
    }

    FieldPolynomial scale(int scalar) {
        if (scalar == 0) {
            return this.field.zero();
        }
        if (scalar == 1) {
            return this;
        }
        int size = this.coefficients.length;
        int[] product = new int[size];
        for (int i = 0; i < size; i++) {
            product[i] = this.field.multiply(this.coefficients[i], scalar);
        }
        return new FieldPolynomial(this.field, product);
    }

    /**
     * Entry i of this times entry j of other accumulates at index i + j, which keeps the result
     * highest first; degree 1 times degree 2 fills 2 + 3 - 1 = 4 entries, giving degree 3.
     */
    FieldPolynomial multiply(FieldPolynomial other) {
        if (!this.field.equals(other.field)) {
            throw new IllegalArgumentException("GenericGFPolys do not have same GenericGF field");
        } else if (isZero() || other.isZero()) {
            return this.field.zero();
        } else {
            int[] aCoefficients = this.coefficients;
            int aLength = aCoefficients.length;
            int[] bCoefficients = other.coefficients;
            int bLength = bCoefficients.length;
            int i;
            int j;
            int[] product = new int[((aLength + bLength) - 1)];
            for (i = 0; i < aLength; i++) {
                int aCoeff = aCoefficients[i];
                for (j = 0; j < bLength; j++) {
                    int index = i + j;
                    product[index] = GaloisField.add(product[index], this.field.multiply(aCoeff, bCoefficients[j]));
                }
            }
            return new FieldPolynomial(this.field, product);
        }
    }

    /**
     * Multiplies by coefficient times x^degree: the scaled entries fill the front and degree
     * trailing zeros shift every term up. For example, {3, 5} with degree 2 gives {multiply(3, c),
     * multiply(5, c), 0, 0}.
     */
    FieldPolynomial multiplyByMonomial(int degree, int coefficient) {
        if (degree < 0) {
            throw new IllegalArgumentException();
        } else if (coefficient == 0) {
            return this.field.zero();
        } else {
            int size = this.coefficients.length;
            int[] product = new int[(degree + size)];
            for (int i = 0; i < size; i++) {
                product[i] = this.field.multiply(this.coefficients[i], coefficient);
            }
            return new FieldPolynomial(this.field, product);
        }
    }

    /**
     * Prints terms from the top degree down and skips zero coefficients, so the zero polynomial
     * prints as an empty string. Coefficients show as powers of a via field.log, so log 3 at
     * degree 2 prints a^3x^2, and 1 at degree 1 prints x.
     */
    @Override
    public String toString() {
        StringBuilder result = new StringBuilder(getDegree() * 8);
        for (int degree = getDegree(); degree >= 0; degree--) {
            int coefficient = getCoefficient(degree);
            if (coefficient != 0) {
                if (coefficient < 0) {
                    result.append(" - ");
                    coefficient = -coefficient;
                } else if (result.length() > 0) {
                    result.append(" + ");
                }
                if (degree == 0 || coefficient != 1) {
                    int alphaPower = this.field.log(coefficient);
                    if (alphaPower == 0) {
                        result.append('1');
                    } else if (alphaPower == 1) {
                        result.append('a');
                    } else {
                        result.append("a^");
                        result.append(alphaPower);
                    }
                }
                if (degree != 0) {
                    if (degree == 1) {
                        result.append('x');
                    } else {
                        result.append("x^");
                        result.append(degree);
                    }
                }
            }
        }
        return result.toString();
    }
}
