package unnamed

import android.content.res.Configuration
import androidx.compose.material.MaterialTheme
import androidx.compose.material.darkColors
import androidx.compose.material.lightColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.LocalConfiguration

/**
 * Themes [content] for the host's configuration: dark colors in night mode, light ones otherwise,
 * also provided as the app's own [AppTheme] colours and text styles.
 */
@Composable
fun ThemeWrapper(content: @Composable () -> Unit) {
    val night = LocalConfiguration.current.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES
    MaterialTheme(colors = if (night) darkColors() else lightColors()) {
        CompositionLocalProvider(
            LocalAppColors provides AppColors.from(MaterialTheme.colors),
            LocalAppTypography provides AppTypography.from(MaterialTheme.typography),
            content = content,
        )
    }
}
