/*
 * Holds one composable lambda that draws a single string resource as text in the theme's primary
 * text color and text style.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

internal object ComposableSingletons3 {
    val content: @Composable () -> Unit = {
        Text(
            text = stringResource(StringIds6.THIRD_ID),
            color = ThemeColors.textPrimary,
            style = ComposeStyles.typography.textStyle
        )
    }
}
