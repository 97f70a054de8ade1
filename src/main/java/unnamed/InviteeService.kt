package unnamed

import tv.periscope.android.api.Invitee

/**
 * Supports searching and adding [Invitee]s.
 */
interface InviteeService {

    /**
     * @return A [Single] that emits a list of invitees that match the search query.
     */
    fun searchInvitees(search: String): Single<List<Invitee>>

    /**
     * @return A [Single] that emits the result of inviting [invitees] to join the broadcast.
     */
    fun addInviteesToBroadcast(broadcastId: String, invitees: List<Invitee>): Single<List<SendInviteResult>>

    /**
     * @return A [Single] that emits the result of inviting [invitees] to share.
     */
    fun addInviteesToShare(shareUrl: String, invitees: List<Invitee>): Single<List<SendInviteResult>>
}
