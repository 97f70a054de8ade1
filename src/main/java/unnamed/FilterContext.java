package unnamed;

/**
 * Where a {@link RankedItemFilter} is asked about an item; its filters read nothing from it.
 */
public interface FilterContext {
}
