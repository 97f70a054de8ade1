/*
 * Provides an empty composable placeholder for room topic content; invoking it draws nothing.
 */
package unnamed

import androidx.compose.runtime.Composable

object RoomTopicComposables {
    val content: (@Composable () -> Unit) = {}
}
