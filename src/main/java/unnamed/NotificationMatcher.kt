/*
 * Decides whether a notification belongs to the current target. matches needs both flags set, the
 * recipient to be the current user, and a non-null targetId equal to the notification's target.
 * The filter property, by contrast, accepts any dismissed notification.
 */
package unnamed

import java.util.concurrent.atomic.AtomicBoolean

class NotificationMatcher(private val userManager: UserManager) : NotificationFilter {
    var targetId: String? = null
    val active = AtomicBoolean(false)
    val enabled = AtomicBoolean(false)

    /**
     * Each read of this property builds a new predicate object.
     */
    override val filter: Predicate3<NotificationInfo>
        get() {
            return object : Predicate3<NotificationInfo> {
                override fun matches(notificationInfo: NotificationInfo): Boolean {
                    return isDismissed(notificationInfo)
                }
            }
        }


    private fun isDismissed(notificationInfo: NotificationInfo): Boolean {
        return notificationInfo.isDismissed
    }

    override fun matches(notificationInfo: NotificationInfo): Boolean {
        if (enabled.get()
            && notificationInfo.recipientId == userManager.currentUserId
            && active.get()
        ) {
            // Reading the var once into a local means the null check and the comparison see the
            // same value.
            val id = targetId
            return id != null && id == notificationInfo.targetId
        }
        return false
    }
}
