/*
 * Holds three int resource ids as constants, which the static initializer assigns once when the
 * class loads.
 */
package unnamed;

/**
 * Resource ids.
 */
public final class IconResIds2 {
    public static final int iconPrimary;
    public static final int iconSecondary;
    public static final int iconTertiary;

    static {
        iconPrimary = 2131231104;
        iconSecondary = 2131231487;
        iconTertiary = 2131231567;
    }
}
