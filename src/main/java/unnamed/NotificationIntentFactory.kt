/*
 * Maps NotificationInfo to an optional Intent and creates intents; the shared factory comes from
 * NotificationsSubgraph.
 */
package unnamed

import android.content.Intent

interface NotificationIntentFactory : Mapper2<NotificationInfo, Intent?> {
    fun createIntent(): Intent

    companion object {
        fun getFactory(): NotificationIntentFactory {
            return NotificationsSubgraph.get().notificationIntentFactory
        }
    }
}
