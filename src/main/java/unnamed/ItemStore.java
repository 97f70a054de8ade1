/*
 * Interface for adding ParsedRecord items and reading one back by position.
 */
package unnamed;

public interface ItemStore {
    void add(final ParsedRecord item);

    ParsedRecord get(final int position);
}
