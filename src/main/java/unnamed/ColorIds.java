/*
 * Color resource ids under short names: the first two are fixed integers, the rest point to
 * generated R.color entries.
 */
package unnamed;

public final class ColorIds {
    public static final int colorPrimary = 2131100320;
    public static final int colorSecondary = 2131100321;
    public static final int white = R.color.white;
    public static final int black = R.color.black;
    /**
     * These names drop the palette_ prefix of the R.color entries they point to.
     */
    public static final int brand_blue = R.color.palette_brand_blue;
    public static final int light_yellow = R.color.palette_light_yellow;
    public static final int light_red = R.color.palette_light_red;
    public static final int light_purple = R.color.palette_light_purple;
    public static final int light_blue = R.color.palette_light_blue;
    public static final int heart_red = R.color.heart_red;
    public static final int heart_gray = R.color.heart_gray;
}
