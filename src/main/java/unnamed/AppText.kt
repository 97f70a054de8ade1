package unnamed

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight

/**
 * Text in the app theme's text colour ([AppTheme.colors]) and the given style.
 */
@Composable
fun AppText(
    text: String,
    modifier: Modifier = Modifier,
    fontWeight: FontWeight? = null,
    style: TextStyle = AppTheme.typography.body,
) {
    Text(text = text, modifier = modifier, color = AppTheme.colors.text, fontWeight = fontWeight, style = style)
}
