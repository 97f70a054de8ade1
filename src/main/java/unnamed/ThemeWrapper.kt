package unnamed

import android.content.res.Configuration
import androidx.compose.material.MaterialTheme
import androidx.compose.material.darkColors
import androidx.compose.material.lightColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalConfiguration

/**
 * Themes [content] for the host's configuration: dark colors in night mode, light ones otherwise.
 */
@Composable
fun ThemeWrapper(content: @Composable () -> Unit) {
    val night = LocalConfiguration.current.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES
    MaterialTheme(colors = if (night) darkColors() else lightColors(), content = content)
}
