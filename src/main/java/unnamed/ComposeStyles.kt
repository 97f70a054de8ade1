package unnamed

import androidx.compose.runtime.Composable

/**
 * Accessors for the current compose theme values.
 */
object ComposeStyles {
    val colors: ColorPalette
        @Composable
        get() = LocalColorPalette.current

    /**
     * Typography and shapes read no composition local, so they always return defaults.
     */
    val typography: Typography
        @Composable
        get() = Typography.default()

    val shapes: Shapes
        @Composable
        get() = Shapes.default()

    /**
     * This reads the same palette as colors, so the theme variant always matches it.
     */
    val appearance: ThemeMode
        @Composable
        get() = LocalColorPalette.current.themeVariant
}
