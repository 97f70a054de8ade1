/*
 * Pairs a ButtonStyle size with a ButtonVariant style as one value.
 */
package unnamed

data class ButtonSizeStyle(
    val size: ButtonStyle,
    val style: ButtonVariant
)
