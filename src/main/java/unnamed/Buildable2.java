package unnamed;

/**
 * The writer of one table of a generated database schema: the schema hands it out by the table's
 * writer interface (getWriter), and V is the builder of that table's row values. Each table's
 * writer interface extends it.
 */
public interface Buildable2<V> {
}
