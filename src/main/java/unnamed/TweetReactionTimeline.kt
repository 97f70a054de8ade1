/*
 * Reaction entries for one filter, with the total count held separately from the list.
 */
package unnamed

data class TweetReactionTimeline(val type: ReactionFilter, val entries: List<ReactionEntry>, val totalCount: Int)
