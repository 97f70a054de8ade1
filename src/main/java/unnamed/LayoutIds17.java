/*
 * Holds two layout resource ids, assigned once in a static initializer.
 */
package unnamed;

public final class LayoutIds17 {

    public static final int primaryLayout;

    public static final int secondaryLayout;

    static {
        primaryLayout = 2131624668;
        secondaryLayout = 2131624670;
    }
}
