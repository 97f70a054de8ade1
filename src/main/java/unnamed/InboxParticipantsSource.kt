package unnamed

import io.reactivex.schedulers.Schedulers

/**
 * Populate the conversation participants to the [InboxItem2].
 */
class InboxParticipantsSource(
        private val inboxDataSource: DataSource<List<String>, List<InboxItem2>>,
        private val participantDataSource: DataSource<List<String>, List<Participant>>
) : DataSource<List<String>, List<InboxItem2>> {

    override fun load(args: List<String>): u100<List<InboxItem2>> {
        return u100.r0(
                participantDataSource.load(args).K { participants -> participants.groupBy { it.conversationId!! } },
                inboxDataSource.load(args)
        ) { groupedParticipants: Map<String, List<Participant>>, inboxItems: List<InboxItem2> ->
            attachParticipants(groupedParticipants, inboxItems)
        }.a0(Schedulers.io())
    }

    companion object {

        /**
         * Combines the inbox items with their own inidividual list of participants.
         */
        private fun attachParticipants(groupParticipantsAndInboxItems: Map<String, List<Participant>>, inboxItems: List<InboxItem2>): List<InboxItem2> {
            // Inbox order is kept. A conversation with no participants gets an empty list, and
            // participants of conversations not in the inbox are dropped.
            return inboxItems.map { item ->
                InboxItem2.Builder(item)
                        .setParticipants(groupParticipantsAndInboxItems[item.conversationId] ?: listOf())
                        .build()
            }
        }

    }
}
