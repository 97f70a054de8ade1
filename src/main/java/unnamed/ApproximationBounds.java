/*
 * Holds an immutable pair of lower and upper values of any type, with value-based equality,
 * hashing and a readable string form.
 */
package unnamed;

public final class ApproximationBounds<T> {
    private final T lower;
    private final T upper;

    public ApproximationBounds(T lower, T upper) {
        this.lower = lower;
        this.upper = upper;
    }

    public final T getLower() {
        return this.lower;
    }

    public final T getUpper() {
        return this.upper;
    }

    /**
     * getLowerBound and getUpperBound return the same fields as getLower and getUpper, so both
     * pairs of accessors give identical results.
     */
    public final T getLowerBound() {
        return this.lower;
    }

    public final T getUpperBound() {
        return this.upper;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ApproximationBounds)) {
            return false;
        } else {
            ApproximationBounds bounds = (ApproximationBounds) other;
            // Both fields go through qkk.c, and instances are equal only when lower and upper both
            // match.
            if (!qkk.c(this.lower, bounds.lower)) {
                return false;
            } else if (!qkk.c(this.upper, bounds.upper)) {
                return false;
            } else {
                return true;
            }
        }
    }

    public int hashCode() {
        int upperHash = 0;
        Object value = this.lower;
        // A null field counts as 0, the lower hash is multiplied by 31, and the upper hash is
        // added, so Integer bounds 2 and 3 give 2*31+3 = 65.
        int result = (value == null ? 0 : value.hashCode()) * 31;
        value = this.upper;
        if (value != null) {
            upperHash = this.upper.hashCode();
        }

        return result + upperHash;
    }

    public String toString() {
        return "ApproximationBounds(" + "lower=" + this.lower + ", upper=" + this.upper + ')';
    }
}
