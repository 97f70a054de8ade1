/*
 * Version built from an int array: the first three entries become major, minor and patch, each
 * becoming -1 when q51.Q gives null, and entries past the third become extraNumbers. The ordering
 * and compatibility checks use no more than major, minor and patch, while equals and hashCode also
 * take in extraNumbers and toString works from the raw array.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public abstract class SemanticVersion {
    private final int major;
    private final int minor;
    private final int patch;
    private final List<Integer> extraNumbers;
    private final int[] numbers;

    public static final VersionCompanion Companion = new VersionCompanion(null);

    public SemanticVersion(int... numbers) {
        qkk.g(numbers, "numbers");
        // The caller's array is kept, not copied, so getNumbers returns that same array and later
        // changes to it show in getNumbers and toString but not in major, minor or patch.
        this.numbers = numbers;
        Integer majorInt = q51.Q(numbers, 0);
        this.major = majorInt != null ? majorInt.intValue() : -1;
        Integer minorInt = q51.Q(numbers, 1);
        this.minor = minorInt != null ? minorInt.intValue() : -1;
        Integer patchInt = q51.Q(numbers, 2);
        this.patch = patchInt != null ? patchInt.intValue() : -1;
        this.extraNumbers = numbers.length > 3
                ? mu5.Z0(q51.d(numbers).subList(3, numbers.length))
                : mu5.k();
    }

    public final int getMajor() {
        return this.major;
    }

    public final int getMinor() {
        return this.minor;
    }

    /**
     * Compares major, then minor, then patch, stopping at the first that differs: for 1.4.2,
     * isAtLeast(1, 3, 9) is true because minor 4 beats 3 before patch is looked at.
     */
    public final boolean isAtLeast(int major, int minor, int patch) {
        if (this.major > major) return true;
        if (this.major < major) return false;
        if (this.minor > minor) return true;
        if (this.minor < minor) return false;
        return this.patch >= patch;
    }

    public final boolean isAtLeastVersion(SemanticVersion version) {
        qkk.g(version, "version");
        return isAtLeast(version.major, version.minor, version.patch);
    }

    /**
     * Mirror of isAtLeast: 1.4.2 is at most 1.5.0 but not at most 1.4.1.
     */
    public final boolean isAtMost(int major, int minor, int patch) {
        if (this.major < major) return true;
        if (this.major > major) return false;
        if (this.minor < minor) return true;
        if (this.minor > minor) return false;
        return this.patch <= patch;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null || !qkk.c(getClass(), obj.getClass())) {
            return false;
        }
        SemanticVersion other = (SemanticVersion) obj;
        return this.major == other.major && this.minor == other.minor &&
                this.patch == other.patch &&
                qkk.c(this.extraNumbers, other.extraNumbers);
    }

    /**
     * With major 0 both must be 0.x with the same minor, so 0.3 is not compatible with 0.4.
     * Otherwise majors must match and this minor may not exceed ourVersion's, so 1.2 is compatible
     * with 1.5 but 1.6 is not.
     */
    protected final boolean isCompatibleWith(SemanticVersion ourVersion) {
        qkk.g(ourVersion, "ourVersion");

        if (this.major == 0) {
            return ourVersion.major == 0 && this.minor == ourVersion.minor;
        }

        return this.major == ourVersion.major && this.minor <= ourVersion.minor;
    }

    public final int[] getNumbers() {
        return this.numbers;
    }

    @Override
    public int hashCode() {
        // Each step computes result * 32 + next part: for 1.2.3, 1 becomes 1 * 32 + 2 = 34, then
        // 34 * 32 + 3 = 1091, before extraNumbers' hash is added the same way.
        int result = this.major;
        result += result * 31 + this.minor;
        result += result * 31 + this.patch;
        result += result * 31 + this.extraNumbers.hashCode();
        return result;
    }

    @Override
    public String toString() {
        int[] nums = this.getNumbers();
        ArrayList<Integer> parts = new ArrayList();

        int i = 0;
        while (i < nums.length) {
            int n = nums[i];
            // Collection stops at the first -1, so {2, -1, 5} gives only 2, and an empty array or
            // one starting with -1 gives unknown.
            if (!(n != -1)) {
                break;
            }
            parts.add(n);
            i++;
        }

        return parts.isEmpty() ? "unknown" : mu5.r0(parts, ".", null, null, 0, null, null, 62, null);
    }

    public static final class VersionCompanion {
        private VersionCompanion() {
        }

        /**
         * The aod argument is not used.
         */
        public VersionCompanion(aod marker) {
            this();
        }
    }
}
