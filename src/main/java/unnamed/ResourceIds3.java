/*
 * Holds one int resource ID, assigned in a static initializer rather than as a compile-time
 * constant.
 */
package unnamed;

public final class ResourceIds3 {
    public static final int resourceId;

    static {
        resourceId = 2131432167;
    }
}
