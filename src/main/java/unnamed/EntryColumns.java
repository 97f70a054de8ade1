/*
 * Names the six columns of an entry row, from entry id through data.
 */
package unnamed;

public interface EntryColumns {
    String[] COLUMNS = {
            "entry_id",
            "conversation_id",
            "user_id",
            "entry_type",
            "created",
            "data"
    };
}
