/*
 * Extends SemanticVersion with a strict flag that changes how isStable compares a version against
 * 1.5.1.
 */
package unnamed;

import java.util.Arrays;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class SemanticVersion2 extends SemanticVersion {
	public static final SemanticVersion2.VersionCompanion Companion = new SemanticVersion2.VersionCompanion((DefaultConstructorMarker) null);
	public static final SemanticVersion2 RELEASE_1_5_1 = new SemanticVersion2(1, 5, 1);
	public static final SemanticVersion2 EMPTY = new SemanticVersion2();
	private final boolean strict;

	public SemanticVersion2(int[] versionArray, boolean strict) {
		// Copies the array, so later changes to the caller's array do not change this version; a
		// null array throws here.
		super(Arrays.copyOf(versionArray, versionArray.length));
		this.strict = strict;
	}

	public SemanticVersion2(final int... numbers) {
		this(numbers, false);
	}

	/**
	 * Version 1.0 is never stable. In strict mode the answer comes from isCompatibleWith(1.5.1).
	 * Otherwise the major must be 1 and the minor at most 6, so 1.6 passes while 1.7 and 2.0 fail.
	 */
	public boolean isStable() {
		if (this.getMajor() == 1 && this.getMinor() == 0) {
			return false;
		} else {
			boolean isCompatible = false;
			if (this.strict) {
				isCompatible = isCompatibleWith(RELEASE_1_5_1);
			} else {
				int major = this.getMajor();
				SemanticVersion release = RELEASE_1_5_1;
				if (major == release.getMajor() && this.getMinor() <= release.getMinor() + 1) {
					isCompatible = true;
				}
			}

			return isCompatible;
		}
	}

	public static final class VersionCompanion {
		private VersionCompanion() {
		}

		public VersionCompanion(DefaultConstructorMarker marker) {
			this();
		}
	}
}
