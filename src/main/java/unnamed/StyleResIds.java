/*
 * Holds two fixed integer style resource identifiers set statically.
 */
package unnamed;

public final class StyleResIds {
	public static final int titleStyleResId;
	public static final int textAppearanceResId;

	static {
		titleStyleResId = 2132018214;
		textAppearanceResId = 2132018502;
	}
}
