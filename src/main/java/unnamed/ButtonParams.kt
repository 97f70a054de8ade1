/*
 * Holds the text, icon, optional dominant color and style for one action button.
 */
package unnamed

data class ButtonParams(
    @JvmField val text: String,
    @JvmField val iconType: IconType,
    @JvmField val dominantColor: Optional<Int>,
    @JvmField val style: ActionStyle
)
