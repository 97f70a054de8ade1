/*
 * Pairs optional live content with its participants' numeric ids.
 */
package unnamed

data class UserPresenceSpaces(
    val liveContent: LiveContent?,
    val participants: List<Long>
)
