/*
 * Contract for reading a timeline's entries and for filtering it with a predicate over
 * TimelineEntry values.
 */
package unnamed;

import java.util.Collection;
import java.util.List;

public interface TimelineEntryFilter {

    List<NotificationsGraph> getEntries(Timeline timeline);

    Collection<Timeline> filterEntries(Timeline timeline, Function1<? super TimelineEntry, Boolean> predicate);
}
