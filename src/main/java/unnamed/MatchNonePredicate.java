package unnamed;

/**
 * The predicate that no input passes; its negation is {@link MatchAllPredicate}. Callers compare
 * with {@link NegatablePredicate#matchNone} by identity to skip filtering.
 */
public final class MatchNonePredicate implements NegatablePredicate<Object> {
    public static final MatchNonePredicate INSTANCE = new MatchNonePredicate();

    private MatchNonePredicate() {
    }

    @Override
    public NegatablePredicate<Object> negate() {
        return MatchAllPredicate.INSTANCE;
    }

    @Override
    public boolean apply(Object input) {
        return false;
    }
}
