/*
 * Holds one layout resource id, assigned once in a static initializer.
 */
package unnamed;

public final class ResourceIds33 {
	public static final int layoutResId;

	static {
		layoutResId = 2131230951;
	}
}
