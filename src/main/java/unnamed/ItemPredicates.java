/*
 * A stateless singleton predicate. It casts each item to Item and defers to ItemChecks.matches;
 * toPredicate passes the instance to ViewHelper.wrap.
 */
package unnamed;

public final class ItemPredicates implements ResourcePredicate {

    public static final ItemPredicates INSTANCE = new ItemPredicates();

    private ItemPredicates() {
    }

    @Override
    public ResourcePredicate toPredicate() {
        return ViewHelper.wrap(this);
    }

    @Override
    public final boolean apply(Object item) {
        return ItemChecks.matches((Item) item);
    }
}
