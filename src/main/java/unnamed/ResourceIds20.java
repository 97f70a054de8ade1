/*
 * Holds three fixed integer resource identifiers, assigned once in a static initializer.
 */
package unnamed;

public final class ResourceIds20 {
	public static final int iconResId;
	public static final int labelResId;
	public static final int styleResId;

	static {
		iconResId = 2130970205;
		labelResId = 2130970206;
		styleResId = 2130970607;
	}
}
