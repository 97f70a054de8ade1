package unnamed

import androidx.compose.runtime.Composable

/**
 * Overlays a color with an elevation-based shade when the palette is not light.
 */
internal object ContentAlphaProvider : ScalarResolver {
    @Composable
    override fun applyAlpha(luminance: Long, original: Float): Long {
        val palette = ServiceProviders2.currentPalette()
        // Shade only when original is above zero and the palette is dark; otherwise luminance
        // comes back unchanged.
        return if (DpValues.compare(original, DpValues.of(0f)) > 0 && !palette.isLight) {
            ColorUtils.compositeOver(createShadow(luminance, original), luminance)
        } else {
            luminance
        }
    }
}
