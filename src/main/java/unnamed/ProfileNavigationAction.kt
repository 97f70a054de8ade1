/*
 * Either navigates to the profile for a user name or does nothing.
 */
package unnamed

sealed interface ProfileNavigationAction {
    data class GoToProfileActivity(val userName: String) : ProfileNavigationAction
    object ProfileNavigationNone : ProfileNavigationAction
}
