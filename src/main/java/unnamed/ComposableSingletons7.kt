/*
 * Holds one shared row-scoped composable button body: the R.string.button_label text at 17sp with
 * 6dp vertical padding, kept as a val so every caller reuses the same lambda instance.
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

object ComposableSingletons7 {
    val buttonContent: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.button_label),
            modifier = Modifier.padding(vertical = 6.dp),
            fontSize = 17.sp
        )
    }
}
