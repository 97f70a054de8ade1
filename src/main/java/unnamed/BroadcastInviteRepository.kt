/*
 * Obtains the invite service lazily on each call to search invitees and send share invites,
 * turning search results into room invite items with duplicate ids removed.
 */
package unnamed

import io.reactivex.Single
import tv.periscope.android.api.Invitee

class BroadcastInviteRepository(
    private val inviteServiceLazy: LazyLoadingProvider<BroadcastInviteService>
) {
    fun searchInvitees(search: String): Single<List<RoomInviteItem>> =
        inviteServiceLazy.get().fetchInvitees(search)
            .K { it.dedupeInvitees() }

    fun shareBroadcast(shareUrl: String, invitees: List<Invitee>): Single<List<SendInviteResult>> =
        inviteServiceLazy.get().sendInvites(shareUrl, invitees)

    private fun List<Invitee>.dedupeInvitees(): List<RoomInviteItem> {
        val items = map { it.toRoomInviteItem() }
        val seenIds = HashSet<String>()
        val filteredInvites = mutableListOf<RoomInviteItem>()

        items.forEach {
            // add returns false for an id already seen, so only the first item per id is kept, in
            // order; ids a, b, a give a, b.
            if (seenIds.add(it.roomInvite.id)) {
                filteredInvites.add(it)
            }
        }

        return filteredInvites
    }
}
