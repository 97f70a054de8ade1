package unnamed;

/**
 * The predicate that every input passes; its negation is {@link MatchNonePredicate}. Callers compare
 * with {@link NegatablePredicate#matchAll} by identity to skip filtering.
 */
public final class MatchAllPredicate implements NegatablePredicate<Object> {
    public static final MatchAllPredicate INSTANCE = new MatchAllPredicate();

    private MatchAllPredicate() {
    }

    @Override
    public NegatablePredicate<Object> negate() {
        return MatchNonePredicate.INSTANCE;
    }

    @Override
    public boolean apply(Object input) {
        return true;
    }
}
