/*
 * Screen state holding the list of reaction timeline items to display.
 */
package unnamed

data class TweetReactionTimelineViewState(
    val items: List<ReactionTimelineItem>
) : ViewState2
