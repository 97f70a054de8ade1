/*
 * Only error case: the limit on pinned conversations was exceeded.
 */
package unnamed

enum class PinnedConversationError {
    EXCEEDED_MAX_PINNED_CONVERSATIONS
}
