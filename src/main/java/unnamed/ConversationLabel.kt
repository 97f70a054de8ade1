/*
 * Lists the two labels a conversation can carry: pinned and reply-later.
 */
package unnamed

enum class ConversationLabel {
    PINNED,
    REPLY_LATER
}
