/*
 * Maps conversation entries of type 22 to FeedbackDismissedEntry, copying id, conversation id and
 * timestamp; any other type throws IllegalStateException naming that type.
 */
package unnamed;

public class ConversationEntryConverter extends AbstractMapper<ConversationEntries.Entry, FeedbackDismissedEntry> {
    @Override
    public FeedbackDismissedEntry transform(ConversationEntries.Entry input) {
        if (input.getType() == 22) {
            return new FeedbackDismissedEntry(input.getId(), input.getConversationId(), input.getTimestamp());
        }
        throw new IllegalStateException("Unsupported conversation entry type: " + input.getType());
    }
}
