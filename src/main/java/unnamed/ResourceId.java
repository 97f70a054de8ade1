/*
 * Holds a single int resource id assigned in a static initializer.
 */
package unnamed;

public final class ResourceId {

	public static final int resourceId;

	static {
		resourceId = 2131431499;
	}
}
