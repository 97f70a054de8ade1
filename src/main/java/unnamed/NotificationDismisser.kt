/*
 * Before a status bar notification is shown, prunes the recipient's oldest active notification
 * once their count is over a limit. process checks the per-user pruning flag, loads active
 * notifications, maps them to NotificationInfo and passes them to dismissOldNotifications, then
 * emits the input unchanged. At most one notification is removed per call.
 */
package unnamed

import android.os.Build
import com.twitter.util.user.UserIdentifier
import io.reactivex.Completable
import io.reactivex.Single

class NotificationDismisser(
        private val notificationFeatures: NotificationFlags,
        private val pushNotificationsRepository: PushNotificationsRepository,
        private val notificationManager: NotificationChannelManager,
        private val eventlogFactory: NotificationEventLogger
) : NotificationPreprocessor {

    override fun process(statusBarNotif: StatusBarNotificationData): Single<StatusBarNotificationData> {
        // Pruning and limits are all decided for the notification's recipient.
        val uid = statusBarNotif.payload.recipient

        return if (notificationFeatures.isPruningEnabled(uid)) {
            pushNotificationsRepository.getActiveNotifications(uid).map { activeNotifications ->
                activeNotifications.run(NotificationInfoMapper::toNotificationInfos)
            }.flatMapCompletable { dismissOldNotifications(uid, it) }.toSingle {
                statusBarNotif
            }
        } else {
            // With pruning off, the notification passes through with no repository access.
            Single.just(statusBarNotif)
        }
    }

    /**
     * Once the active notifications exceed the limit for the current SDK level, cancels and removes the one that
     * sorts first by [NotificationInfo.timestamp].
     */
    private fun dismissOldNotifications(recipient: UserIdentifier, notifications: List<NotificationInfo>): Completable {
        // Devices below Q use the maxNotificationsBeforeQ limit, others maxNotifications; the
        // count must be strictly greater, so a limit of 5 prunes at 6 active.
        val isPreL = Build.VERSION.SDK_INT < Build.VERSION_CODES.Q
        val exceededMax = isPreL && notifications.size > NotificationFlags.maxNotificationsBeforeQ(recipient)
        val exceededThreshold = !isPreL && notifications.size > NotificationFlags.maxNotifications(recipient)

        return if (exceededMax || exceededThreshold) {
            // Ascending timestamp order puts the earliest notification first.
            val oldest = notifications.sortedWith(NotificationComparator())
            val uri: String = NotificationTag()
                .appendUserId(recipient)
                .toString()
            val notification = oldest.first()
            AbstractLogHandler.get().log(
                recipient,
                eventlogFactory.create(
                    notification,
                    "removed"
                )
            )
            // Snoozes through the manager with a tag built from the recipient id; the returned
            // Completable is the repository removal.
            notificationManager.snooze(uri, notification.id)
            pushNotificationsRepository.removeNotifications(recipient, listOf(notification.id))
        } else {
            Completable.complete()
        }
    }

    /**
     * Orders notifications by [NotificationInfo.timestamp].
     */
    private class NotificationComparator : Comparator<NotificationInfo> {
        override fun compare(a: NotificationInfo, b: NotificationInfo): Int {
            return compareValues(a.timestamp, b.timestamp)
        }
    }
}
