/*
 * Exposes one constant int field, given its fixed value in a static initializer.
 */
package unnamed;

public final class LayoutIds7 {
    public static final int layoutId;

    static {
        layoutId = 2131167438;
    }
}
