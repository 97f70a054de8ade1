/*
 * Holds a single layout resource id, assigned once in a static initializer.
 */
package unnamed;

public final class LayoutResIds {
    public static final int layoutRes;

    static {
        layoutRes = 2130903053;
    }
}
