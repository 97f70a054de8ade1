package unnamed

import androidx.compose.material.MaterialTheme
import androidx.compose.material.Shapes
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable

/**
 * Accessors for the current compose theme values: the app's theme ([AppTheme]) under another name.
 */
object ComposeStyles {
    val colors: AppColors
        @Composable
        @ReadOnlyComposable
        get() = AppTheme.colors

    val typography: AppTypography
        @Composable
        @ReadOnlyComposable
        get() = AppTheme.typography

    val shapes: Shapes
        @Composable
        @ReadOnlyComposable
        get() = MaterialTheme.shapes
}
