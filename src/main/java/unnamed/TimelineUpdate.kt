/*
 * A sealed update type whose single case, UpdateTimeline, carries a list of top-article timeline
 * tabs.
 */
package unnamed

sealed class TimelineUpdate {
	data class UpdateTimeline(val tabs: List<TopArticleTimelineTab>) : TimelineUpdate()
}
