/*
 * Holds one space participant's periscope id, mute flags and raise-hand emoji with a user lookup
 * result. Display fields come from the user that getUser resolves from userResult, and fall back
 * to "" or false when there is none.
 */
package unnamed

import com.twitter.rooms.model.RaisedHand

data class AudioSpaceParticipant(
    val periscopeUserId: String,
    val mutedByAdmin: Boolean,
    val mutedByGuest: Boolean,
    val raiseHandEmoji: String?,
    val userResult: TwitterRequest?
) {
    /**
     * Stored once at construction, unlike the getters below, which resolve userData again on every
     * read.
     */
    val isHost = userData?.verified ?: false
    val isSpeaker: Boolean
        get() = userData?.let { FlagUtils2.isFlag1(it.friendship) } ?: false
    val raisedHand: RaisedHand = RaisedHand(raiseHandEmoji)

    val displayName: String
        get() = userData?.displayName ?: ""
    val avatarUrl: String
        get() = userData?.profileImageUrl ?: ""
    val profileImageUrl: String
        get() = userData?.profileImageUrl ?: ""

    val userData: TwitterUser?
        get() = getUser(userResult)

    val subtitle: String
        get() = userData?.username ?: ""

    /** The participant's Twitter user id, "" without a user. */
    val userId: String
        get() = userData?.idString ?: ""
}
