/*
 * Closed set of profile effects whose only case asks to navigate to a given user's profile.
 */
package unnamed

sealed class ProfileEffect2 {

    data class NavigateToProfileEffect(val user: TwitterUser) : ProfileEffect2()

}
