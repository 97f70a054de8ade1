/*
 * A notification matches only when both flags are true and its recipient is the current user. The
 * predicate separately accepts notifications that report themselves as filterable.
 */
package unnamed

import java.util.concurrent.atomic.AtomicBoolean

class NotificationFilter(private val userManager: UserManager) : NotificationMatcher {
    override val predicate: Predicate3<NotificationInfo> =
        Predicate3 { notificationInfo -> isEligible(notificationInfo) }

    /**
     * Both flags start false, so nothing matches until both are set. AtomicBoolean lets other
     * threads set them.
     */
    val filterFlag = AtomicBoolean(false)
    val enabledFlag = AtomicBoolean(false)

    override fun matches(notificationInfo: NotificationInfo): Boolean {
        return filterFlag.get()
                && notificationInfo.recipient == userManager.getCurrentUser()
                && enabledFlag.get()
    }

    companion object {
        private fun isEligible(notificationInfo: NotificationInfo): Boolean {
            return notificationInfo.isFilterable()
        }
    }
}
