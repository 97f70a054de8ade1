/*
 * Keeps one PositionTracker per call site across recompositions.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

object ComposeRemember {
    @Composable
    fun rememberPositionTracker(): PositionTracker {
        return remember { PositionTracker() }
    }
}
