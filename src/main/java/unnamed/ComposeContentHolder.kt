/*
 * Exposes a read-only composable that starts as an empty composable.
 */
package unnamed

import androidx.compose.runtime.Composable

object ComposeContentHolder {
    private var composableContent: @Composable () -> Unit = { }
    val content: @Composable () -> Unit
        get() = composableContent
}
