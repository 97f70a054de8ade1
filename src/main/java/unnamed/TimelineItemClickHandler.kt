/*
 * Launches an item's settings options and then logs its itemId. Items lacking details, settings or
 * options do nothing.
 */
package unnamed

class TimelineItemClickHandler(
    private val timelineUrlLauncher: UrlLauncher,
    private val scribeHelper: ScribeHelper
) {
    fun onTimelineItemClick(timelineItem: TimelineItem5) {
        timelineItem.details?.settings?.options?.let { options ->
            timelineUrlLauncher.launch(options)
            scribeHelper.logClick(timelineItem.itemId)
        }
    }
}
