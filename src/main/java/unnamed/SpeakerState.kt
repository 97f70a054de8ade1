/*
 * Models the rows of a speaker list: a tombstone or header that holds a string resource id, or a
 * speaker with a user, follow and block flags, and a role from SpeakerType.
 */
package unnamed

sealed class SpeakerState {

    data class Tombstone(val textRes: Int) : SpeakerState()

    data class Header(val titleRes: Int) : SpeakerState()

    data class Speaker(
        val user: UserInfo,
        val canFollow: Boolean,
        val isCurrentUser: Boolean,
        val isFollowing: Boolean,
        val isFollowRequestSent: Boolean,
        val isProtected: Boolean,
        val isBlocked: Boolean,
        val isBlockingYou: Boolean,
        val speakerType: SpeakerType
    ) : SpeakerState()

    enum class SpeakerType {
        HOST,
        COHOST,
        SPEAKER
    }
}
