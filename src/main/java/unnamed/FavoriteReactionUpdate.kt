package unnamed

/**
* @param oldReactionMetadata the prior reaction metadata
* @param updatedReactionMetadata the new reaction metadata, either liked or unliked
* @param timelineItem if action associated with a timelineItem, supplies its group id
*/
class FavoriteReactionUpdate @JvmOverloads constructor(
        tweet: Tweet,
        val oldReactionMetadata: ReactionMetadata,
        val updatedReactionMetadata: ReactionMetadata,
        timelineItem: TimelineItem? = null,
        // optionally, override the notifyUpdatedCallback to perform optional callbacks
        // post update
        val notifyUpdated: (ReactionMetadata) -> Unit = {}
) : TweetActionContext(
        tweet,
        null,
        action = if (updatedReactionMetadata.isLive) "favorite" else "unfavorite",
        groupId = timelineItem?.reactionMetadata?.groupId,
        scribeEventAction = ScribeEventAction.Unknown)
