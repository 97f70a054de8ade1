package unnamed;

/**
 * Predicate that matches a FilterMatcher.Entry against a filter value.
 */
public final class StringMatchPredicate implements Predicate2<FilterMatcher.Entry> {

    public final String mFilterValue;

    public StringMatchPredicate(String filterValue) {
        mFilterValue = filterValue;
    }

    /**
     * Delegates to FilterMatcher.matches, with the stored filter value first and the entry second.
     */
    @Override
    public final boolean apply(FilterMatcher.Entry entry) {
        return FilterMatcher.matches(mFilterValue, entry);
    }
}
