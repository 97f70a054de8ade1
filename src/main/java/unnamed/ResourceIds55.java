/*
 * Holds one resource ID, assigned in a static initializer rather than as a compile-time constant.
 */
package unnamed;

public final class ResourceIds55 {
    public static final int RESOURCE_ID;

    static {
        RESOURCE_ID = 2131165540;
    }
}
