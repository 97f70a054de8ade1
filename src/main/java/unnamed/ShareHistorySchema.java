package unnamed;

/**
 * The schema's table of shares (ShareHistoryTable): what was shared (a post or a conversation) and
 * how.
 */
public interface ShareHistorySchema {

    /** One share's row, read from the cursor's current position. */
    interface Row {
        int getType();

        String getReferenceId();

        boolean isConversation();
    }
}
