/*
 * Width, height and vertical alignment of a placeholder.
 */
package unnamed

data class Placeholder(
    val width: TextSizeUnit,
    val height: TextSizeUnit,
    val placeholderVerticalAlign: VerticalAlignment
)
