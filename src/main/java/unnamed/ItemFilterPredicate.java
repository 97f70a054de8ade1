package unnamed;

/**
 * Predicate for filtering responses based on a {@link ResponseFilter}.
 */
public final class ItemFilterPredicate implements Predicate2<ApiResponse<?, ?>> {

    public final ResponseFilter filter;

    public ItemFilterPredicate(ResponseFilter filter) {
        this.filter = filter;
    }

    /**
     * Delegates to ResponseFilter.accepts, with the stored filter first and the response second.
     */
    @Override
    public final boolean apply(ApiResponse<?, ?> item) {
        return ResponseFilter.accepts(filter, item);
    }
}
