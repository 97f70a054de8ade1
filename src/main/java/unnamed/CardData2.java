/*
 * Read-only contract for a card-like record's builder: created, updated, start, end and due times,
 * text fields, recurrence, completion and ordering counters.
 */
package unnamed;

public interface CardData2 extends BuilderBase {

    public interface Builder extends BuilderBase.Item {
        long getCreatedTime();

        long getUpdatedTime();

        RecurrenceRule getRecurrence();

        String getDescription();

        long getDueTime();

        String getTitle();

        String getSubtitle();

        long getStartTime();

        String getName();

        String getType();

        boolean isComplete();

        long getEndTime();

        long getSortOrder();

        long getPosition();

        long getCount();
    }
}
