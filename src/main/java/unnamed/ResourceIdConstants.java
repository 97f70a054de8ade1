/*
 * Holds a single integer resource identifier constant for use elsewhere.
 */
package unnamed;

public final class ResourceIdConstants {
	public static final int RESOURCE_ID = 2131100144;
}
