package unnamed

/**
 * Generic implementation for deleting conversation entries from a conversation entry repo.
 */
class ConversationEntryDeleter(private val conversationEntryRepository: EntryStore) {

    fun deleteEntries(event: DeleteMessagesEvent) {
        // All IDs go in one vararg call. An empty list passes no IDs.
        conversationEntryRepository.deleteEntries(*event.messageCreateEventIds.toLongArray())
    }
}
