/*
 * Declares a single check that maps a timeline id to visibility.
 */
package unnamed

interface TimelineVisibilityChecker {
    fun isTimelineVisible(timelineId: String): Boolean
}
