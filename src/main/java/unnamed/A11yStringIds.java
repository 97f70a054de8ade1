package unnamed;

/**
 * String resource ids of the palette colours' accessibility names, as R holds them.
 */
public final class A11yStringIds {

    public static final int white = R.string.a11y_color_white;
    public static final int black = R.string.a11y_color_black;
    public static final int brand_blue = R.string.a11y_color_brand_blue;
    public static final int vibrant_purple = R.string.a11y_color_vibrant_purple;
    public static final int vibrant_green = R.string.a11y_color_vibrant_green;
    public static final int vibrant_yellow = R.string.a11y_color_vibrant_yellow;
    public static final int vibrant_red = R.string.a11y_color_vibrant_red;
    public static final int vibrant_magenta = R.string.a11y_color_vibrant_magenta;
    public static final int dark_blue = R.string.a11y_color_dark_blue;
    public static final int dark_green = R.string.a11y_color_dark_green;
    public static final int dark_orange = R.string.a11y_color_dark_orange;
    public static final int dark_grey = R.string.a11y_color_dark_grey;
    public static final int light_yellow = R.string.a11y_color_light_yellow;
    public static final int light_red = R.string.a11y_color_light_red;
    public static final int light_purple = R.string.a11y_color_light_purple;
    public static final int light_blue = R.string.a11y_color_light_blue;

    private A11yStringIds() {
    }
}
