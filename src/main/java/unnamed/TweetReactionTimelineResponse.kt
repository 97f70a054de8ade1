/*
 * Pairs reaction timeline entries with their reaction type map.
 */
package unnamed

data class TweetReactionTimelineResponse(
      val tweetReactionTimelineEntries: List<TweetReactionTimelineEntry>,
      val reactionTypeMap: ReactionTypeMap
)
