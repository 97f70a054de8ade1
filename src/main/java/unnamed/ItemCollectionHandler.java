/*
 * Interface pairing a canHandle test on an entry id with addItems for that entry's items.
 */
package unnamed;

import java.util.Collection;

public interface ItemCollectionHandler extends TimelineEntryFilter {

    boolean canHandle(TimelineEntryId contentId);

    void addItems(TimelineEntryId entryId,
            Collection<NotificationsGraph> responseItems);
}
