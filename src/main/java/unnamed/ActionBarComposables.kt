/*
 * Holds a composable lambda for lazy list items that renders ListItemContent.
 */
package unnamed

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

object ActionBarComposables {
    val actionBarContent: @Composable LazyItemScope.() -> Unit = {
        ListItemContent()
    }
}
