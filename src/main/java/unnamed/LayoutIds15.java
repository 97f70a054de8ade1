/*
 * Holds a single layout resource id as a compile-time constant.
 */
package unnamed;

public final class LayoutIds15 {

	public static final int LAYOUT_ID = 0x7f0c0052;
}
