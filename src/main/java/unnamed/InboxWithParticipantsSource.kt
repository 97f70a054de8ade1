/*
 * Loads the participant map first, then builds an inbox request from the filter, two feature flags
 * and the current owner id, and loads the inbox. Schedule calls on BackgroundScheduler.IO() and
 * MainScheduler.mainThread() bracket the mapping step. That step attaches each conversation's
 * participants to its row.
 */
package unnamed

/**
 * A wrapper for communicating with the inbox and participant data sources and combining their results
 */
class InboxWithParticipantsSource(
    private val inboxDataSource: QueryDataSource<InboxRequest, ItemList<ConversationRowModel>>,
    private val participantDataSource: DataSource<NoValue, Map<String, List<Participant>>>
) : DataSource<TimelineRequestType, List<ConversationRowModel>> {

    override fun load(filterState: TimelineRequestType): Single<List<ConversationRowModel>> {
        // The inbox load starts only after the participant load succeeds; an error from either
        // load fails the returned Single.
        val distinctItemsStream = participantDataSource.load(NoValue)
            .flatMap { participants ->
                val request = InboxRequest(
                    filterState,
                    DmFeatureFlags.areBothUserSettingsEnabled(),
                    DmFeatureFlags.isConversationsNsfwMediaFilterEnabled(),
                    AppState.get().currentOwner().ownerId
                )

                inboxDataSource.load(request)
                    .schedule(BackgroundScheduler.IO())
                    .map {
                        buildItems(participants, it)
                    }
                    .schedule(MainScheduler.mainThread())
            }

        return distinctItemsStream
    }

    /**
     * Helper for adding participants to each conversation
     */
    companion object {
        private fun buildItems(
            groupParticipantsAndInboxItems: Map<String, List<Participant>>,
            inboxCollection: ItemList<ConversationRowModel>
        ): List<ConversationRowModel> {
            val newItems = ItemLists.build(inboxCollection)
                .map { inboxImpression ->
                    val builder = ConversationRowModel.Builder(inboxImpression)
                    // A conversation with no entry in the map gets an empty list instead of null,
                    // so the builder always receives a list.
                    val participants =
                        groupParticipantsAndInboxItems[inboxImpression.conversationId] ?: listOf()
                    builder.setParticipants(participants).build()
                }
            // Runs only after every row has been built from the list; if building throws, this
            // release is skipped.
            ResourceReleaser.release(inboxCollection)
            return newItems
        }
    }
}
