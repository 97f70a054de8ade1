/*
 * Returns 0 only when both items are non-null with equal ids, otherwise -1.
 */
package unnamed

import java.util.Comparator

class TimelineItemComparator : Comparator<TimelineItem5> {
    override fun compare(item: TimelineItem5?, other: TimelineItem5?): Int {
        return if (item != null && other != null && item.id == other.id) {
            0
        } else {
            -1
        }
    }
}
