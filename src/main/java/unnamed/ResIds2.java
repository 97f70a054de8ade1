/*
 * Holds two Android resource ids, assigned in a static initializer, so they are not compile-time
 * constants.
 */
package unnamed;

public final class ResIds2 {
	public static final int firstResId;
	public static final int secondResId;

	static {
		firstResId = 2131429098;
		secondResId = 2131429584;
	}
}
