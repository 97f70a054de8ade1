/*
 * Converts a stored conversation entry into a ParticipantsNotAddedEntry by copying its entry id,
 * conversation id and timestamp and deserializing its data bytes as a metadata list.
 */
package unnamed;

public class ConversationEntryConverter3 extends AbstractMapper<ConversationEntries.Entry,
        ParticipantsNotAddedEntry> {

    @Override
    public ParticipantsNotAddedEntry transform(
            ConversationEntries.Entry internalConversationEntry) {
        int entryType = internalConversationEntry.getEntryType();
        // only entries of type 18 are handled here
        if (entryType != 18) {
            // Callers must route only type 18 entries here, because any other type is thrown back
            // instead of being converted.
            throw new IllegalStateException("Unsupported conversation entry type: " + entryType);
        }
        // The deserialized metadata list is passed through checkNotNull before it reaches the new
        // entry.
        return new ParticipantsNotAddedEntry(
                internalConversationEntry.getEntryId(),
                internalConversationEntry.getConversationId(),
                internalConversationEntry.getTimestamp(),
                Preconditions2.checkNotNull(
                        ByteSerializer.deserialize(
                                internalConversationEntry.getData(),
                                MetadataEntrySerializer.metadataListSerializer)));
    }


}
