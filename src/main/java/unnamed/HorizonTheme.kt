/*
 * Provides the Horizon palette, font sizes and line heights to Compose content through static
 * composition locals, and derives the default content color and body text style from them. Reading
 * any of the three locals without a provider above it throws IllegalStateException. HorizonTheme
 * remembers the palette and picks sizes for the smallest screen width. It then nests two
 * providers, and the inner one's text style is read while the outer locals are already in scope.
 */
package unnamed

import androidx.compose.material.LocalContentColor
import androidx.compose.material.LocalTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.TextUnit

/**
 * With a static local, a changed value recomposes the whole provided subtree, not only the places
 * that read it.
 */
val colorPaletteLocal = staticCompositionLocalOf<ThemeColors> {
    throw IllegalStateException(
        "No Horizon color palette provided. Make sure you are either using ComposeContentViewProvider or wrapping" +
            " your Composables at the root level with HorizonTheme."
    )
}

val fontSizesLocal = staticCompositionLocalOf<FontSizes> {
    throw IllegalStateException(
        "No Horizon font sizes found. Make sure you are either using ComposeContentViewProvider or wrapping" +
            " your Composables at the root level with HorizonTheme."
    )
}

val lineHeightsLocal = staticCompositionLocalOf<LineHeight> {
    throw IllegalStateException(
        "No Horizon line height found. Make sure you are either using ComposeContentViewProvider or wrapping" +
            " your Composables at the root level with HorizonTheme."
    )
}

@Composable
fun HorizonTheme(
    themeColors: ThemeColors,
    content: @Composable () -> Unit
) {
    // the palette is remembered per instance passed in
    val theme = remember(themeColors) { themeColors }
    // The colors are copied into the remembered palette; a different palette passed in is
    // provided as that new instance.
    theme.copyFrom(themeColors)
    val sw = LocalConfiguration.current.smallestScreenWidthDp

    // Remembered with no keys, so a later change of smallest width within the same composition
    // leaves the font sizes and line heights at their first values.
    val fontSizes = remember { FontSizes.forWidth(sw) }
    val lineHeights = remember { LineHeight.forWidth(sw) }

    CompositionLocalProvider(
        colorPaletteLocal provides theme,
        fontSizesLocal provides fontSizes,
        lineHeightsLocal provides lineHeights,
        LocalContentColor provides theme.primaryText
    ) {
        // When the feature is on, the body style keeps everything but its line height, which
        // becomes Unspecified.
        val textStyle = if (HorizonFeatures.useUnspecifiedLineHeight()) {
            HorizonTextStyles.current.body.copy(lineHeight = TextUnit.Unspecified)
        } else {
            HorizonTextStyles.current.body
        }
        CompositionLocalProvider(
            LocalTextStyle provides textStyle
        ) {
            content()
        }
    }
}
