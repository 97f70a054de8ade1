/*
 * Handles a DeleteReactionEvent by passing a repository condition keyed on the user and the linked
 * entry, then stripping that sender's reactions from the target entry and saving it.
 */
package unnamed

class LinkedEntryEventHandler(
    private val modelReader: ModelReader,
    private val conversationEntryRepository: EntryStore
) {
    fun handleEvent(event: DeleteReactionEvent) {

        // The same event.durationMillis value is used as the user_id here and as the sender below.
        val repoWhere = ContentValueBuilder.and(
            ContentValueBuilder.equalTo("user_id", event.durationMillis),
            ContentValueBuilder.equalTo("linked_entry_id", event.targetMessageId)
        )

        conversationEntryRepository.reportError(repoWhere)

        val conversationEntry = findEntry(modelReader, event.targetMessageId)

        // When no entry is found, only the repository call above takes effect.
        conversationEntry?.let {
            val conversationEntryUpdated = it.removeReactionsBySender(event.durationMillis)
            conversationEntryRepository.save(conversationEntryUpdated, true)
        }
    }
}
