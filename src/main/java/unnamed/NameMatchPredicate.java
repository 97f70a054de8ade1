/*
 * Matches items whose name equals the given name exactly, with case counting; a null item never
 * matches.
 */
package unnamed;

public class NameMatchPredicate implements NegatablePredicate<NamedItem> {

    private final String name;

    public NameMatchPredicate(String name) {
        this.name = name;
    }

    @Override
    public NegatablePredicate<NamedItem> negate() {
        return PredicateDefaults.negate(this);
    }

    @Override
    public Predicate2 toPredicate() {
        return PredicateDefaults.toPredicate(this);
    }

    @Override
    public boolean apply(NamedItem input) {
        return input != null && this.name.equals(input.getName());
    }
}
