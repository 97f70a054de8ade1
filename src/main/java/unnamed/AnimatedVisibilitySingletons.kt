/*
 * Holds one prebuilt composable lambda for an AnimatedVisibilityScope that draws a 20 dp
 * decorative icon tinted with the style colors; storing it in an object lets every caller reuse
 * the same lambda instance.
 */
package unnamed

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

internal object AnimatedVisibilitySingletons {
  /**
   * A null contentDescription leaves the icon without a spoken label.
   */
  val `content`: @Composable AnimatedVisibilityScope.() -> Unit = {
    Icon(
        painter = painterResource(ActionStringIds.`U`),
        contentDescription = null,
        modifier = Modifier.size(20.dp),
        tint = ComposeStyles.colors.iconColor(),
    )
  }
}
