/*
 * Holds one prebuilt composable lambda that draws the placeholder icon with 10 dp padding, no
 * content description and the theme's icon tint, reused by every caller.
 */
package unnamed

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.twitter.core.ui.styles.icons.implementation.Icon

object IconComposableSingletons {
    val content = @Composable {
        Icon(
            imageSpec = Icon(Icons.placeholder.drawableRes),
            contentDescription = null,
            modifier = Modifier.padding(10.dp),
            tint = ThemeColors.iconColor(),
        )
    }
}
