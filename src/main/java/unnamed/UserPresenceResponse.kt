/*
 * Maps string keys to UserPresence values, together with a refresh delay in seconds.
 */
package unnamed

data class UserPresenceResponse(
    val userPresenceMap: Map<String, UserPresence>,
    val refreshDelaySecs: Long
)
