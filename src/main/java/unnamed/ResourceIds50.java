/*
 * Holds one fixed integer resource id.
 */
package unnamed;

public final class ResourceIds50 {

	public static final int RESOURCE_ID = 2131231500;
}
