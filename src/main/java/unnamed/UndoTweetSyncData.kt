package unnamed

/**
 * Data model for synced undo tweet settings
 */
data class UndoTweetSyncData(
    val isOriginalTweetEnabled: Boolean,
    val isUndoRepliesEnabled: Boolean,
    val timer: Int,
    val isUndoQuoteTweetsEnabled: Boolean,
    val isUndoThreadTweetEnabled: Boolean,
    val isUndoPollTweetsEnabled: Boolean,
    val isViewTweetAfterSendingEnabled: Boolean
)
