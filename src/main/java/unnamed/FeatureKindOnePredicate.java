/*
 * Singleton predicate that casts each input to PrioritizedItemBinderMatcher and tests it with
 * TimelineBinderFactory.isFeatureKindOne. Inputs of other types throw ClassCastException.
 */
package unnamed;

public final class FeatureKindOnePredicate implements Predicate2{

    public static final FeatureKindOnePredicate INSTANCE = new FeatureKindOnePredicate();

    @Override
    public Predicate2 toPredicate() {
        return ViewHelper.toPredicate(this);
    }

    @Override
    public final boolean apply(Object input) {
        return TimelineBinderFactory.isFeatureKindOne((PrioritizedItemBinderMatcher) input);
    }

    private FeatureKindOnePredicate() {
        super();
    }
}
