/*
 * Holds four integer icon resource IDs as compile-time constants that calling code inlines.
 */
package unnamed;

public final class IconResources4 {
    public static final int iconSmall = 2131230883;
    public static final int iconMedium = 2131230884;
    public static final int iconLarge = 2131230885;
    public static final int iconPlaceholder = 2131231019;
}
