/*
 * Supplies emphasis alphas for composables. Each one picks its light-theme or dark-theme value
 * from whether the Material theme is light and from the current content color's luminance.
 */
package unnamed

import androidx.compose.material.MaterialTheme
import androidx.compose.ui.graphics.luminance
import androidx.compose.material.LocalContentColor
import androidx.compose.runtime.Composable

object ContentAlpha {
    @Composable
    fun highEmphasisAlpha() = resolveAlpha(
        lightTheme = 1f,
        darkTheme = 0.87f
    )

    @Composable
    fun mediumEmphasisAlpha() = resolveAlpha(
        lightTheme = 0.74f,
        darkTheme = 0.60f
    )

    @Composable
    fun disabledAlpha() = resolveAlpha(
        lightTheme = 0.38f,
        darkTheme = 0.38f
    )

    /**
     * In a light theme, content luminance 0.8 gives lightTheme (1 for high emphasis) and 0.2 gives
     * darkTheme (0.87). In a dark theme the test flips, so 0.2 gives lightTheme and 0.8 gives
     * darkTheme.
     */
    @Composable
    private fun resolveAlpha(
        lightTheme: Float,
        darkTheme: Float
    ): Float {
        val contentColor = LocalContentColor.current
        return if (MaterialTheme.colors.isLight) {
            if (contentColor.luminance() > 0.5f) {
                lightTheme
            } else {
                darkTheme
            }
        } else {
            if (contentColor.luminance() < 0.5f) {
                lightTheme
            } else {
                darkTheme
            }
        }
    }
}
