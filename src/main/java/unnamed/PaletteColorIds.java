/*
 * Exposes nine colour resource ids as public constants, five vibrant and four dark, each taken
 * straight from the matching R.color entry.
 */
package unnamed;

/**
 * Colour resource ids of the palette's vibrant and dark backgrounds, as R holds them.
 */
public final class PaletteColorIds {

    public static final int vibrant_purple = R.color.palette_vibrant_purple;
    public static final int vibrant_green = R.color.palette_vibrant_green;
    public static final int vibrant_yellow = R.color.palette_vibrant_yellow;
    public static final int vibrant_red = R.color.palette_vibrant_red;
    public static final int vibrant_magenta = R.color.palette_vibrant_magenta;
    public static final int dark_blue = R.color.palette_dark_blue;
    public static final int dark_green = R.color.palette_dark_green;
    public static final int dark_orange = R.color.palette_dark_orange;
    public static final int dark_grey = R.color.palette_dark_grey;

    /**
     * The private constructor keeps the class from being instantiated, as it holds nothing but
     * constants.
     */
    private PaletteColorIds() {
    }
}
