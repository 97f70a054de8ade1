/*
 * Holds one compile-time integer resource id constant and no other members.
 */
package unnamed;

public final class ResourceIds74 {
    public static final int resourceId = 2131100378;
}
