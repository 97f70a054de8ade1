/*
 * Shows preview text in at most two lines, ellipsized; light mode uses a light weight and a colour
 * picked from the theme's background, surface and border, otherwise a medium weight in the primary
 * colour.
 */
package unnamed

import androidx.compose.runtime.Composable

@Composable
fun PreviewText(previewText: CharSequence, light: Boolean, modifier: Modifier = Modifier) {
    val backgroundColor = pickBackgroundColor(ThemeColors.background(), ThemeColors.surface(), ThemeColors.border())
    val text = previewText.toString()
    val overflow = TextOverflow.Ellipsis
    val maxLines = 2
    val weight = (if (light) FontWeight.Light else FontWeight.Medium)
    val color = if (!light) ComposeStyles.getColors().primary else backgroundColor
    Text(
        text = text,
        modifier = modifier,
        fontWeight = weight,
        maxLines = maxLines,
        overflow = overflow,
        color = color,
    )
}
