/*
 * Version built from an int array plus a strict flag, with a fixed BASE_VERSION of 1.9.0 and a
 * NEXT_VERSION derived from it. isCompatibleWith checks this version against a bound. The bound is
 * BASE_VERSION when strict and NEXT_VERSION otherwise, and it is raised to the given language
 * version when that one is higher. The constructor hands VersionBase a copy of the array, so later
 * writes to the caller's array do not reach the instance.
 */
package unnamed;

import java.util.Arrays;

public final class MetadataVersion extends VersionBase {
    @NonNullType
    public static final Companion Companion = new Companion();

    @NonNullType
    public static final MetadataVersion BASE_VERSION = new MetadataVersion(new int[]{1, 9, 0}, false);

    @NonNullType
    public static final MetadataVersion NEXT_VERSION;

    public final boolean strict;

    static {
        int minor = BASE_VERSION.minor;
        int major = BASE_VERSION.major;
        // When BASE_VERSION reports major 1 and minor 9, the next version rolls over to 2.0.0. Any
        // other base just bumps the minor; a base of 1.7, for example, would give 1.8.0.
        NEXT_VERSION = major == 1 && minor == 9
                ? new MetadataVersion(new int[]{2, 0, 0}, false)
                : new MetadataVersion(new int[]{major, minor + 1, 0}, false);
        new MetadataVersion(new int[0], false);
    }

    public MetadataVersion(@NonNullType final int[] versionArray, final boolean strict) {
        super(Arrays.copyOf(versionArray, versionArray.length));
        RuntimeChecks.checkNotNullParameter(versionArray, "versionArray");
        this.strict = strict;
    }

    public final boolean isCompatibleWith(@NonNullType MetadataVersion metadataVersionFromLanguageVersion) {
        RuntimeChecks.checkNotNullParameter(metadataVersionFromLanguageVersion, "metadataVersionFromLanguageVersion");
        VersionBase compatibleWithVersion = BASE_VERSION;
        int minor = this.minor;
        int major = this.major;
        if (major == 2 && minor == 0 && compatibleWithVersion.major == 1 && compatibleWithVersion.minor == 8) {
            return true;
        }
        if (!this.strict) {
            compatibleWithVersion = NEXT_VERSION;
        }
        boolean compatible = false;
        int languageMajor = metadataVersionFromLanguageVersion.major;
        int compatibleMajor = compatibleWithVersion.major;
        // Keeps the larger of the bound and the given language version, comparing major first and
        // then minor. Patch numbers play no part.
        if (compatibleMajor > languageMajor
                || compatibleMajor >= languageMajor && compatibleWithVersion.minor > metadataVersionFromLanguageVersion.minor) {
            metadataVersionFromLanguageVersion = (MetadataVersion) compatibleWithVersion;
        }
        // Versions 1.0 and any version with major 0 skip the check and return false. Otherwise the
        // result is true unless this version is above the limit. For example, with NEXT_VERSION at
        // 2.0.0, a non-strict 2.0.0 checked against language 1.9 has limit 2.0 and passes, while a
        // strict one has limit 1.9 and fails.
        if ((major != 1 || minor != 0) && major != 0) {
            int limitMajor = metadataVersionFromLanguageVersion.major;
            if (major > limitMajor || major >= limitMajor && minor > metadataVersionFromLanguageVersion.minor) {
                compatible = true;
            }
            compatible ^= true;
        }
        return compatible;
    }

    public static final class Companion {
    }
}
