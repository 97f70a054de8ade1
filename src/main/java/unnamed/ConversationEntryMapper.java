/*
 * Maps a stored conversation entry to an UpdateConversationNameEntry. It copies the entry's id,
 * conversation id, date and sender, and deserializes its data bytes with DisplayTypeSerializer.
 */
package unnamed;

public class ConversationEntryMapper extends AbstractMapper<ConversationEntries.Entry, UpdateConversationNameEntry> {

    @Override
    public UpdateConversationNameEntry transform(ConversationEntries.Entry entry) {
        // Only type 8 is mapped; any other type throws instead of returning.
        if (entry.getType() != 8) {
            throw new IllegalStateException("Unsupported conversation entry type: " + entry.getType());
        }
        return new UpdateConversationNameEntry(entry.getId(), entry.getConversationId(), entry.getDate(),
                entry.getSenderId(), Preconditions2.checkNotNull(ByteSerializer.deserialize(entry.getData(), DisplayTypeSerializer.INSTANCE)));
    }
}
