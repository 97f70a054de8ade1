/*
 * Derives two composite colors from the current AppTheme during composition.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.compositeOver

object ThemeColorPalette {
    @Composable
    fun getOverlayColor(): Color =
        AppTheme.colors.primary.copy(alpha = 0.8f).compositeOver(AppTheme.colors.surface)

    @Composable
    fun getToggleColor(): Color {
        val vv = AppTheme.colors
        // In a light theme this is surface at 60% alpha blended over background. In a dark theme
        // it is plain secondary.
        return if (vv.isLight) {
            vv.surface.copy(alpha = 0.6f).compositeOver(vv.background)
        } else {
            vv.secondary
        }
    }
}
