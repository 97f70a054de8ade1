/*
 * Holds two fixed int layout resource ids that are set in a static initializer.
 */
package unnamed;

public final class LayoutIds21 {
    public static final int contentLayoutId;
    public static final int headerLayoutId;

    static {
        contentLayoutId = 2130903057;
        headerLayoutId = 2130903080;
    }
}
