/*
 * Loads participants for the same arguments alongside the inbox items and attaches each
 * conversation's participants to its item. Both loads are zipped, so a result comes only after
 * both succeed and an error from either fails the whole Single; the work is subscribed on the IO
 * scheduler.
 */
package unnamed

import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

/**
 * Populate the conversation participants to the [InboxItem2].
 */
class InboxParticipantsSource(
        private val inboxDataSource: DataSource<List<String>, List<InboxItem2>>,
        private val participantDataSource: DataSource<List<String>, List<Participant>>
) : DataSource<List<String>, List<InboxItem2>> {

    override fun load(args: List<String>): Single<List<InboxItem2>> {
        // Participants are grouped by conversationId, which must be non-null or the !! throws and
        // fails the load.
        return Single.zip(
                participantDataSource.load(args).map { participants -> participants.groupBy { it.conversationId!! } },
                inboxDataSource.load(args)
        ) { groupedParticipants: Map<String, List<Participant>>, inboxItems: List<InboxItem2> ->
            attachParticipants(groupedParticipants, inboxItems)
        }.subscribeOn(Schedulers.io())
    }

    companion object {

        /**
         * Combines the inbox items with their own inidividual list of participants.
         */
        private fun attachParticipants(groupParticipantsAndInboxItems: Map<String, List<Participant>>, inboxItems: List<InboxItem2>): List<InboxItem2> {
            // Item order is kept, and an item with no matching group gets an empty participant
            // list.
            return inboxItems.map { item ->
                InboxItem2.Builder(item)
                        .setParticipants(groupParticipantsAndInboxItems[item.conversationId] ?: listOf())
                        .build()
            }
        }

    }
}
