/*
 * Holds one layout resource id, set in a static initializer.
 */
package unnamed;

public final class LayoutIds18 {
    public static final int blockedUsersLayout;
    static {
        blockedUsersLayout = 2131624782;
    }
}
