package unnamed

/**
 * Immutable undo-send view state: visibility flags, the related tweet and draft, timestamps and
 * the animation duration scale.
 */
internal data class UndoSendViewState(
    val showUndoSend: Boolean = false,
    val showSendNow: Boolean = false,
    val contextualTweet: Tweet2? = null,
    val draftTweet: MessageItem? = null,
    val tweetCreationTimeMillis: Long = 0L,
    val scheduleSendTimeMillis: Long = 0L,
    val animationDurationScale: Float = 1f
) : ViewState
