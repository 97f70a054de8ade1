/*
 * Holds one resource id constant assigned in a static initializer.
 */
package unnamed;

public final class ResourceConstants {
    public static final int resourceId;

    static {
        resourceId = 2131624010;
    }
}
