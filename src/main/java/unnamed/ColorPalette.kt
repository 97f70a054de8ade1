package unnamed

import androidx.annotation.ColorRes
import androidx.annotation.StringRes

/**
 * This palette holds a list of default colors.
 *
 * @param color the background color
 * @param defaultTextColor is the preferred default text color that will render properly over the background
 * @param a11yText a description for accessibility purposes
 */
enum class ColorPalette(
    @ColorRes val color: Int,
    @ColorRes val defaultTextColor: Int,
    @StringRes val a11yText: Int
) {
    /**
     * Each background pairs with a text color that renders over it: black on the light backgrounds
     * (white, vibrant and light yellow, light purple, light blue) and white on the rest. LIGHT_RED
     * takes white. A new entry needs a color, a text color and an accessibility string.
     */
    WHITE(ColorIds.white, ColorIds.black, A11yStringIds.white),
    BLACK(ColorIds.black, ColorIds.white, A11yStringIds.black),
    TWITTER_BLUE(ColorIds.brand_blue, ColorIds.white, A11yStringIds.brand_blue),
    VIBRANT_PURPLE(PaletteColorIds.vibrant_purple, ColorIds.white, A11yStringIds.vibrant_purple),
    VIBRANT_GREEN(PaletteColorIds.vibrant_green, ColorIds.white, A11yStringIds.vibrant_green),
    VIBRANT_YELLOW(PaletteColorIds.vibrant_yellow, ColorIds.black, A11yStringIds.vibrant_yellow),
    VIBRANT_RED(PaletteColorIds.vibrant_red, ColorIds.white, A11yStringIds.vibrant_red),
    VIBRANT_MAGENTA(PaletteColorIds.vibrant_magenta, ColorIds.white, A11yStringIds.vibrant_magenta),
    DARK_BLUE(PaletteColorIds.dark_blue, ColorIds.white, A11yStringIds.dark_blue),
    DARK_GREEN(PaletteColorIds.dark_green, ColorIds.white, A11yStringIds.dark_green),
    DARK_ORANGE(PaletteColorIds.dark_orange, ColorIds.white, A11yStringIds.dark_orange),
    DARK_GREY(PaletteColorIds.dark_grey, ColorIds.white, A11yStringIds.dark_grey),
    LIGHT_YELLOW(ColorIds.light_yellow, ColorIds.black, A11yStringIds.light_yellow),
    LIGHT_RED(ColorIds.light_red, ColorIds.white, A11yStringIds.light_red),
    LIGHT_PURPLE(ColorIds.light_purple, ColorIds.black, A11yStringIds.light_purple),
    LIGHT_BLUE(ColorIds.light_blue, ColorIds.black, A11yStringIds.light_blue)
}
