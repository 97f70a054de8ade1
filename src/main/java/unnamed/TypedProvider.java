package unnamed;

/**
 * Marker subtype of Provider6 that adds no members.
 */
public interface TypedProvider<T> extends Provider6<T> {
}
