/*
 * Navigation destinations; the single case opens a profile by user id and optional username.
 */
package unnamed

sealed class NavigationTarget3 {
    data class OpenProfile(val userId: Long, val username: String?) : NavigationTarget3()
}
