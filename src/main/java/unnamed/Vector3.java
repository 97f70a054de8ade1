/*
 * Immutable 3D vector of floats. of() returns the shared ZERO for an all-zero input and a new
 * instance otherwise. equals compares each component with Float.compare, and hashCode combines the
 * component hashes with a factor of 31.
 */
package unnamed;

/**
 * A simple POD which holds a 3D vector.
 */
public class Vector3 {
    // Cache zero to save a couple of allocations.
    public static final Vector3 ZERO = new Vector3(0.0f, 0.0f, 0.0f);

    public final float x;
    public final float y;
    public final float z;

    private Vector3(final float x, final float y, final float z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public static Vector3 of(final float x, final float y, final float z) {
        // -0.0f == 0.0f is true, so a vector of negative zeros also maps to ZERO.
        if (x == 0.0f && y == 0.0f && z == 0.0f) return ZERO;
        return new Vector3(x, y, z);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        final Vector3 v = (Vector3) o;
        // Float.compare treats NaN as equal to NaN, and it treats 0.0f and -0.0f as different.
        if (Float.compare(v.x, x) != 0) return false;
        if (Float.compare(v.y, y) != 0) return false;
        return (Float.compare(v.z, z) == 0);
    }

    @Override
    public int hashCode() {
        int result = ObjectUtils.hashFloat(x);
        // The factor of 31 makes the hash depend on component order, so (1,2,0) and (2,1,0)
        // usually hash differently.
        result = 31 * result + ObjectUtils.hashFloat(y);
        result = 31 * result + ObjectUtils.hashFloat(z);
        return result;
    }
}
