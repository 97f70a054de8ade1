package unnamed;

/**
 * An item that a {@link RankedItemFilter} scores and admits, by the response it carries.
 */
public interface RankableItem<T> {
    T getResponse();
}
