/*
 * Extends dialog launching with opening a user profile from an optional id.
 */
package unnamed

interface UserCardRouter : DialogLauncher2 {
    fun showUserProfile(userId: Long?)
}
