/*
 * Holds one layout resource identifier, assigned once in a static initializer.
 */
package unnamed;

public final class ProfileSheetResourceIds {
	public static final int PROFILE_SHEET_LAYOUT;

	static {
		PROFILE_SHEET_LAYOUT = 2131432123;
	}
}
