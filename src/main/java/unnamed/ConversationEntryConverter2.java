/*
 * Maps a stored conversation entry to a ConversationEntryModel, copying its IDs, creation time and
 * sender and deserializing its data bytes into an EntryPayload.
 */
package unnamed;

public class ConversationEntryConverter2 extends AbstractMapper<ConversationEntries.Entry, ConversationEntryModel> {
    @Override
    public ConversationEntryModel transform(ConversationEntries.Entry t) {
        switch (t.getEntryType()) {
            // Entry type 21 is the only type accepted, and the deserialized payload must be
            // non-null or checkNotNull fails.
            case 21:
                return new ConversationEntryModel(t.getEntryId(), t.getConversationId(), t.getCreatedAt(),
                        t.getSenderId(),
                        Preconditions2.checkNotNull(
                                ByteSerializer.deserialize(t.getData(), EntryPayload.Serializer.INSTANCE)));
            // Every other type fails with an IllegalStateException that names the type.
            default:
                throw new IllegalStateException("Unsupported conversation entry type: " + t.getEntryType());
        }
    }
}
