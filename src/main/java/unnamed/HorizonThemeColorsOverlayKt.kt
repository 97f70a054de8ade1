/*
 * Builds a result handler that sets the two given colors as primary and secondary on the callback,
 * ignoring the variant holder.
 */
package unnamed

fun createThemeColorsOverlay(colorA: Long, colorB: Long): ResultHandler4 = object : ResultHandler4 {
    override fun handleResult(themeVariantHolder: ThemeVariantHolder, themeColors: ResultCallback2) {
        themeColors.setPrimaryColor(colorA)
        themeColors.setSecondaryColor(colorB)
    }
}
