/*
 * Holds a shared search padding of 16 dp and a background colour taken from the theme overlay at
 * 32% opacity.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

object SearchDefaults {

    val padding = 16.dp

    @Composable
    fun getBackgroundColor(): Color = AppTheme
        .colors
        .overlay
        .copy(alpha = 0.32f)
}
