/*
 * Provides theme colors, shapes, typography, indication, ripple and selection colors to its
 * content through composition locals, and wraps the content in the typography's text style.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

@Composable
fun ThemedSurface(
    colors: ColorScheme = ServiceProviders2.colors(),
    typography: Typography = ServiceProviders2.typography(),
    shapes: Shapes = ServiceProviders2.shapes(),
    content: @Composable () -> Unit
) {
    // remember keeps one copy of the colors across recompositions, and updateColorScheme receives
    // the current colors on every composition, so LocalColors keeps the same instance.
    val remember = remember { colors.copy() }
    remember.updateColorScheme(colors)
    val rememberAnimatedShadow = rememberAnimatedShadow()
    val selectionColors = selectionColors(remember)
    ProvideValues(
        values = arrayOf(
            LocalColors.provides(remember),
            LocalSharedAlpha.provides(ContentAlpha.highEmphasisAlpha()),
            LocalIndication.provides(rememberAnimatedShadow),
            LocalRippleTheme.provides(ContentColors),
            LocalShapes.provides(shapes),
            LocalSelectionColors.provides(selectionColors),
            LocalTypography.provides(typography)
        ),
        content = {
            provideTextStyle(typography.textStyle) {
                Content(content)
            }
        }
    )
}
