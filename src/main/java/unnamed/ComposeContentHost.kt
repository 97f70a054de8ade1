/*
 * Declares one entry point that accepts a composable lambda as content.
 */
package unnamed

import androidx.compose.runtime.Composable

interface ComposeContentHost {
    fun setContent(content: @Composable () -> Unit)
}
