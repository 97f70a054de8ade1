package unnamed

/**
 * The label that a DM conversation carries in the inbox: pinned, or kept to reply to later.
 */
enum class PinnedItemType {
    PINNED,
    REPLY_LATER
}
