package unnamed;

/** A predicate that tests whether an object equals the expected value. */
public final class EqualsPredicate implements Predicate2 {

    public final Object expected;

    public EqualsPredicate(Object expected) {
        this.expected = expected;
    }

    @Override
    public Predicate2 toCompiled() {
        return ViewHelper.compile(this);
    }

    @Override
    public final boolean apply(Object item) {
        // expected must be non-null, or this throws NullPointerException; a null item gives false.
        return expected.equals(item);
    }
}
