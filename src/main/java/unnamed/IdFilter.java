/*
 * Predicate that matches a Tweet2 against the stored id through TweetFilters.matchesId; apply
 * casts its argument, so any other type throws ClassCastException.
 */
package unnamed;

public final class IdFilter implements Predicate2 {
    public final Long key;

    public IdFilter(final Long key) {
        this.key = key;
    }

    @Override
    public Predicate2 toPredicate() {
        return ViewHelper.wrap(this);
    }

    @Override
    public final boolean apply(final Object obj) {
        return TweetFilters.matchesId(this.key, (Tweet2) obj);
    }
}
