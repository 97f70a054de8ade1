/*
 * Immutable view state holding an enabled flag, the set of cohost invites, and host and recording
 * flags. Values are compared by value across all four fields.
 */
package unnamed

import com.twitter.rooms.cohost.invite.RoomCohostInviteArgs
import com.twitter.rooms.model.helpers.CohostInvite

/**
 * isEnabled is private but still takes part in equals, hashCode and toString.
 */
class RoomCohostInviteViewState(
    private val isEnabled: Boolean = false,
    val invitees: Set<CohostInvite> = setOf(),
    val isHost: Boolean = false,
    val isSpaceRecording: Boolean = false
) : ViewState2 {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RoomCohostInviteViewState) return false

        if (isEnabled != other.isEnabled) return false
        if (invitees != other.invitees) return false
        if (isHost != other.isHost) return false
        if (isSpaceRecording != other.isSpaceRecording) return false

        return true
    }

    override fun hashCode(): Int {
        // Each Boolean counts as 1 or 0, and the fields are folded with multiplier 31 in the same
        // order equals checks them. For example, all defaults hash to 0, since an empty set hashes
        // to 0.
        var result = if (isEnabled) 1 else 0
        result = 31 * result + invitees.hashCode()
        result = 31 * result + (if (isHost) 1 else 0)
        result = 31 * result + (if (isSpaceRecording) 1 else 0)
        return result
    }

    override fun toString(): String {
        return "RoomCohostInviteViewState(isEnabled=$isEnabled, " +
            "invitees=$invitees, " +
            "isHost=$isHost, " +
            "isSpaceRecording=$isSpaceRecording)"
    }
    companion object {
        /**
         * Builds the state from the args. isEnabled is not taken from them, so it stays false.
         */
        fun RoomCohostInviteArgs.fromArgs(): RoomCohostInviteViewState {
            return RoomCohostInviteViewState(
                invitees = this.invites,
                isHost = this.isHost,
                isSpaceRecording = this.isSpaceRecording
            )
        }
    }
}
