/*
 * Holds a single generated layout resource id as a compile-time constant.
 */
package unnamed;

public final class ResourceIds57 {
    public static final int LAYOUT = 2131624045;
}
