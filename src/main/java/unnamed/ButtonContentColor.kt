/*
 * Supplies button ripple colors: text-style buttons use the theme's text button color, and filled
 * or outlined buttons use the given color.
 */
package unnamed

private class ButtonContentColor(val colorValue: Color, private val type: HighlightStyle) : RippleTheme {
    @Composable
    override fun defaultColor(): Color = when (type) {
        HighlightStyle.Text -> ComposeStyles.colors.textButtonColor
        HighlightStyle.Filled -> colorValue
        HighlightStyle.Outlined -> colorValue
    }

    @Composable
    override fun rippleAlpha(): RippleAlpha = RippleTheme.defaultRippleAlpha(Color.f, true)
}
