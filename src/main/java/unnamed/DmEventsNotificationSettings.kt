/*
 * Looks up, for the given user, the boolean feature switch that gates DM events notification
 * handlers.
 */
package unnamed

import com.twitter.util.user.UserIdentifier

object DmEventsNotificationSettings {
    @JvmStatic
    fun isDmEventsNotificationEnabled(userIdentifier: UserIdentifier) = FeatureSwitches.get(userIdentifier).getBoolean("android_notification_handlers_dm_events_enabled", true)
}
