/*
 * Adapter for TimelineItem that adds nothing to BaseItemListAdapter.
 */
package unnamed

internal class TimelineItemAdapter : BaseItemListAdapter<TimelineItem>()
