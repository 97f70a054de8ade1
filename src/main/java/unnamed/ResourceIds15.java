/*
 * Exposes one integer resource identifier as a constant assigned once in the static initializer.
 */
package unnamed;

public final class ResourceIds15 {
    public static final int RESOURCE_ID;

    static {
        RESOURCE_ID = 2131165399;
    }
}
