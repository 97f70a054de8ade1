/*
 * Lists the conversation column names requested together, in a fixed order, and adds an option
 * type that exposes an enabled flag. The array position of each name is its index in a result row,
 * so code that reads rows by number depends on this order.
 */
package unnamed;

public interface ConversationsColumns extends ContentCallback2 {

    /**
     * The trailing numbers give each name's position; index 4 is the conversation-muted column.
     * Inserting or reordering entries shifts every later index.
     */
    String[] PROJECTION = new String[]{
            "conversations_conversation_id",  // 0
            "conversations_type",             // 1
            "conversations_title",            // 2
            "is_unread",                      // 3
            "conversations_is_conversation_muted",
            "conversations_sort_timestamp",   // 5
            "conversations_read_only",        // 6
            "conversations_trusted",          // 7
            "conversations_avatar",           // 8
            "conversations_mute_expiration_time", // 9
            "conversations_is_mentions_muted",    // 10
            "conversations_low_quality",      // 11
            "conversations_last_readable_event_id", // 12
            "conversations_score",            // 13
            "conversations_social_proof",     // 14
            "conversations_is_muted",         // 15
            "conversations_contains_nsfw_content", // 16
            "conversations_label"             // 17
    };

    /**
     * Adds an enabled flag on top of the selection options this type extends.
     */
    interface Options extends ConversationSelection.Options {
        boolean isEnabled();
    }
}
