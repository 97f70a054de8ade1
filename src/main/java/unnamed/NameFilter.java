/*
 * Predicate that casts each item to Tweet and accepts it when ItemRowPresenter.matchesTitle
 * matches the stored name; negate goes through ViewHelper.
 */
package unnamed;

public final class NameFilter implements ItemPredicate {

    public final String name;

    public NameFilter(String name) {
        this.name = name;
    }

    @Override
    public ItemPredicate negate() {
        return ViewHelper.negate(this);
    }

    @Override
    public final boolean apply(Object o) {
        return ItemRowPresenter.matchesTitle(this.name, (Tweet) o);
    }
}
