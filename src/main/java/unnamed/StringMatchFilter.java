/*
 * Predicate that casts each item to String and accepts it when TextMatching.Query.matches reports
 * a match; negate goes through ViewHelper.
 */
package unnamed;

public final class StringMatchFilter implements ItemPredicate {

    public final TextMatching.Query query;

    public StringMatchFilter(TextMatching.Query query) {
        this.query = query;
    }

    @Override
    public ItemPredicate negate() {
        return ViewHelper.negate(this);
    }

    @Override
    public final boolean apply(Object o) {
        return TextMatching.Query.matches(this.query, (String) o);
    }
}
