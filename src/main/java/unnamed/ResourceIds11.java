/*
 * Holds one layout resource id, assigned in a static initializer.
 */
package unnamed;

public final class ResourceIds11 {

    public static final int ITEM_LAYOUT;

    static {
        ITEM_LAYOUT = 2131167238;
    }
}
