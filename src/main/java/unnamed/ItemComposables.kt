/*
 * Holds a lazy-list item composable that only shows BottomLoadingIndicator.
 */
package unnamed

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

object ItemComposables {

    val content: @Composable LazyItemScope.() -> Unit = {
        BottomLoadingIndicator()
    }
}
