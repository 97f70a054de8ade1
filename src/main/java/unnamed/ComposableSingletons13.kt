/*
 * Keeps two composable lambdas as shared values: one renders the community header, and the other
 * fills a button's RowScope icon slot.
 */
package unnamed

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

object ComposableSingletons13 {
    val lambda1: @Composable () -> Unit = {
        renderCommunityHeader()
    }
    /**
     * Builds an Icon from a painter resource, a localized content description, the default theme
     * color and a 20 dp Modifier2 padding.
     */
    val buttonIconLambda: @Composable RowScope.() -> Unit = {
        val res = painterResource(ActionStringIds.buttonIcon)
        val theme = ThemeColors.defaultColor()
        val modifier4 = Modifier2.padding(Modifier, 20.dp)
        Icon(res, stringResource(ButtonStyles.contentDescription), modifier4, theme)
    }
}
