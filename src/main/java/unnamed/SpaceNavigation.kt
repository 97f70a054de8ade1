/*
 * Navigation targets for a space, each keyed by room id, the reminder one adding a flag.
 */
package unnamed

sealed interface SpaceNavigation {
    data class NavigateToLiveSpace(val roomId: String) : SpaceNavigation
    data class NavigateToSetReminder(val roomId: String, val isSettingReminder: Boolean) : SpaceNavigation
    data class NavigateToRecordedSpace(val roomId: String) : SpaceNavigation
}
