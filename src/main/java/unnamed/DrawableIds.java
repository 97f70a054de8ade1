/*
 * Groups drawable resource ids as public static ints for other code to reference, with image_mask
 * taken straight from the R class.
 */
package unnamed;

/**
 * Holds drawable resource ids, assigned once in the static initializer.
 */
public final class DrawableIds {
    public static final int drawableId;
    public static final int iconBanner;
    public static final int iconLarge;
    public static final int iconMedium;
    public static final int iconSmall;
    public static final int image_mask = R.drawable.image_mask;
    static {
        // Because these five are assigned here and not at their declarations, they are not
        // compile-time constants, so other classes read them at run time.
        drawableId = 2130837504;
        iconSmall = 0x7f080138;
        iconMedium = 0x7f08014c;
        iconLarge = 0x7f08014f;
        iconBanner = 0x7f080569;
    }
}
