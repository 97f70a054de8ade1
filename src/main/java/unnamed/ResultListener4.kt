/*
 * Callback that receives a guest status and a possibly null SSO username.
 */
package unnamed

interface ResultListener4 {
    fun onResult(retrievedSsoUsername: String?, result: ResultProvider.GuestStatus)
}
