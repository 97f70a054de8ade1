/*
 * Holds a guest's user and session identifiers; only twitterUserId is publicly readable.
 */
package unnamed

data class AudioSpaceGuest(
        private val userId: String,
        private val sessionUuid: String,
        val twitterUserId: Long)
