/*
 * Holds a single integer layout resource id as a compile-time constant.
 */
package unnamed;

public final class ItemLayoutIds {

    public static final int PLACEHOLDER_LAYOUT_ID = 2131167231;

}
