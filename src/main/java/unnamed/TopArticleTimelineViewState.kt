/*
 * Immutable view state that holds the tab list and is tagged with EmptyMarker18.
 */
package unnamed

data class TopArticleTimelineViewState(val tabs: List<TopArticleTimelineTab>) : EmptyMarker18
