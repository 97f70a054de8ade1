/*
 * Exposes the key names min_event_id and has_more, in that order, as one constant array.
 */
package unnamed;

public interface PagingKeys {
    String[] KEYS = {"min_event_id", "has_more"};
}
