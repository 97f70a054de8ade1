/*
 * Holds a single fixed resource identifier constant, exposed as layoutId.
 */
package unnamed;

public final class LayoutIds22 {
    public static final int layoutId = 2131755024;
}
