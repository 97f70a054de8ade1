/*
 * Maps a stored conversation entry of type 25 to a ReactionEntry, decoding its data blob with the
 * metadata serializer.
 */
package unnamed;

public class ConversationEntryMapper3 extends AbstractMapper<ConversationEntriesSchema.ConversationEntry, ReactionEntry> {
    @Override
    public ReactionEntry transform(ConversationEntriesSchema.ConversationEntry source) {
        int type = source.getEntryType();
        // Any other entry type throws IllegalStateException. A null decode result fails
        // checkNotNull.
        if (type != 25) {
            throw new IllegalStateException("Unsupported conversation entry type: " + type);
        } else {
            return new ReactionEntry(source.getCursor(), source.getEntryKey(), source.getSortKey(), source.getUserId(),
                    Preconditions2.checkNotNull(BlobDecoder.decode(source.getData(), EntrySerializer4.MetadataSerializer.INSTANCE)),
                    source.getReadFlag());
        }
    }
}
