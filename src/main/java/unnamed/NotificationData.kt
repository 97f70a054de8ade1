/*
 * Bundles the notification flags, its pending intent and its full and compact remote layouts.
 */
package unnamed

import android.app.PendingIntent
import android.widget.RemoteViews

internal data class NotificationData(
    val flags: Int,
    val pendingIntent: PendingIntent,
    val notificationLayout: RemoteViews,
    val notificationCompactLayout: RemoteViews
)
