package unnamed;

/**
 * Something that has a place in a timeline's order.
 */
public interface Sortable {

    long getSortIndex();
}
