/*
 * Supplies a shared button body that shows a label from a string resource at 17 sp, with 6 dp of
 * vertical padding.
 */
package unnamed

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

internal object ButtonComposables {
    /**
     * Declared as a RowScope extension, so it can only be invoked inside a row scope, such as a
     * content slot that expects this lambda type.
     */
    val content: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(ButtonStrings.label),
            modifier = Modifier.padding(vertical = 6.dp),
            fontSize = 17.sp
        )
    }
}
