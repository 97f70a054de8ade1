/*
 * Captures five values at construction and builds a predicate from them. The predicate tests a
 * Long candidate by passing it, with those values, to the duplicate-tweet check that runs after
 * hoisting.
 */
package unnamed;

public final class ItemPredicate implements Predicate2 {

    public final long timestamp;

    public final int count;

    public final ListsSchema exceptStatuses;

    public final TimelineIdentifier exceptClients;

    public final EntryIdentifier exceptTopEntries;

    public ItemPredicate(long timestamp, int count, ListsSchema exceptStatuses, TimelineIdentifier exceptClients, EntryIdentifier exceptTopEntries) {
        this.timestamp = timestamp;
        this.count = count;
        this.exceptStatuses = exceptStatuses;
        this.exceptClients = exceptClients;
        this.exceptTopEntries = exceptTopEntries;
    }

    @Override
    public Predicate2 toPredicate() {
        // Conversion is handed to ViewHelper with this instance.
        return ViewHelper.toPredicate(this);
    }

    @Override
    public final boolean apply(Object obj) {
        // The argument must be a Long; any other type throws ClassCastException on the cast.
        return TimelineEntryProcessor.checkDuplicateTweetsAfterHoist(timestamp, count, exceptStatuses, exceptClients, exceptTopEntries, (Long) obj);
    }
}
