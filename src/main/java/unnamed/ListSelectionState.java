/*
 * Holds a fixed list of timeline entries with a mutable current entry; the list reference is
 * public and final, while the current entry can change.
 */
package unnamed;

import java.util.List;

public class ListSelectionState {

    private TimelineEntry current;

    public final List<TimelineEntry> items;

    public ListSelectionState(TimelineEntry current, List<TimelineEntry> items) {
        this.current = current;
        this.items = items;
    }

    public TimelineEntry getCurrent() {
        return current;
    }

    public void setCurrent(TimelineEntry current) {
        this.current = current;
    }
}
