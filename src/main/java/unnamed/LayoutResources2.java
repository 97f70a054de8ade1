/*
 * Holds one layout resource id, assigned once in a static initializer.
 */
package unnamed;

public final class LayoutResources2 {

    public static final int layoutId;

    static {
        layoutId = 2131492874;
    }
}
