/*
 * Holds one compile-time int constant, LI_CONVO.
 */
package unnamed;

public final class ResourceIds8  {

	public static final int LI_CONVO = 2131953836;
}
