/*
 * An immutable major, minor and patch triple compared by value, with ZERO as 0.0.0 and a shared
 * coder instance for encoding.
 */
package unnamed;

public final class VersionTriple {
    public static final VersionTriple ZERO = new VersionTriple(0, 0, 0);
    public static final Coder<VersionTriple> CODER = DefaultInstance.INSTANCE;

    public final int major;
    public final int minor;
    public final int patch;

    public VersionTriple(int major, int minor, int patch) {
        this.major = major;
        this.minor = minor;
        this.patch = patch;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // instanceof is false for null, so equals(null) returns false.
        if (!(o instanceof VersionTriple)) {
            return false;
        }
        VersionTriple other = (VersionTriple) o;
        return major == other.major && minor == other.minor && patch == other.patch;
    }

    @Override
    public int hashCode() {
        // For example, 1.2.3 hashes as (527+1)*31=16368, plus 2 is 16370, times 31 is 507470, plus
        // 3 is 507473.
        return ((((527 + major) * 31) + minor) * 31) + patch;
    }
}
