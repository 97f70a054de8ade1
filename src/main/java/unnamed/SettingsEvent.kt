/*
 * Closed set of settings events: a preference click for a user, a toggle carrying enabled, and an
 * unfollow by user id.
 */
package unnamed

import com.twitter.util.user.UserIdentifier

sealed class SettingsEvent {
    data class PreferenceClick(val user: SettingsUser): SettingsEvent()
    data class ToggleEvent(val enabled: Boolean): SettingsEvent()
    data class Unfollow(val userId: UserIdentifier) : SettingsEvent()
}
