/*
 * Provides two composable text buttons that differ only in highlight style, outlined or filled.
 * Both use the default text color and the extra-large style, and each forwards clicks to the given
 * callback.
 */
package unnamed

import androidx.compose.runtime.Composable

object TextButtons {
    /**
     * The lambda only forwards the click to the function.
     */
    @Composable
    fun outlinedButton(text: String, onClick: () -> UnitValue) =
        IconButton(
            text = text,
            colors = ButtonColors(highlightStyle = HighlightStyle.Outlined, colorPalette = ColorScheme.DefaultColorScheme.textColor),
            style = ButtonStyle.XLargeButtonStyle(large = true),
            onClick = { onClick.invoke() },
        )
    /**
     * Same as outlinedButton, except it uses HighlightStyle.Filled.
     */
    @Composable
    fun filledButton(text: String, onClick: () -> UnitValue) =
        IconButton(
            text = text,
            colors = ButtonColors(highlightStyle = HighlightStyle.Filled, colorPalette = ColorScheme.DefaultColorScheme.textColor),
            style = ButtonStyle.XLargeButtonStyle(large = true),
            onClick = { onClick.invoke() }
        )
}
