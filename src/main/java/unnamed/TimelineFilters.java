/*
 * Filters that count every timeline item as visible and none as hidden.
 */
package unnamed;

public final class TimelineFilters {

    public static boolean isVisible(TimelineItem item) {
        return true;
    }

    public static boolean isHidden(TimelineItem item) {
        return false;
    }
}
