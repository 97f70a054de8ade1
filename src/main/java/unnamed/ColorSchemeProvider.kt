/*
 * Chooses the font families for composable UI: either a custom set built from six fonts, or the
 * default families when neither custom-font switch is on.
 */
package unnamed

import androidx.compose.runtime.Composable

object ColorSchemeProvider {
    /**
     * Built on first access, with the fonts in the listed order, and reused after that.
     */
    private val colors: FontFamilies by lazy {
        val fonts: Array<Font> = arrayOf(
            IconProvider.getIconA(),
            IconProvider.getIconC(),
            IconProvider.getIconE(),
            IconProvider.getIconD(),
            IconProvider.getIconB(),
            IconProvider.getIconF(),
        )
        createFontFamily(*fonts)
    }

    @Composable
    fun colorScheme(): FontFamilies {
        // If the composition-local flag is false, the global check can still select the custom
        // set.
        return when {
            LocalUseCustomFonts.current -> colors
            isCustomFontEnabled() -> colors
            else -> FontFamilies.Default
        }
    }
}
