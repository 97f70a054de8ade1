/*
 * Holds a selection clause that matches rows whose last read event id is below their last readable
 * event id.
 */
package unnamed;

public interface ConversationReadQueries {

    String[] unreadFilters = new String[] { "last_read_event_id < last_readable_event_id" };
}
