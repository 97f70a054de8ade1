package unnamed;

/**
 * Resource id constant.
 */
public final class StyleIds {

	/**
	 * Resource id value; it must match the id the resource gets at build time.
	 */
	public static final int styleRes=0x7f010055;
}
