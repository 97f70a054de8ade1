/*
 * Predicate that accepts an item only when it is non-null and an instance of the configured class
 * or one of its subclasses; negate and and hand this predicate to Predicates for composition.
 */
package unnamed;

/** Matches items that are instances of the given class. */
public class ClassInstanceFilter implements NegatablePredicate<Item> {
    private final Class<? extends Item> itemClass;

    public ClassInstanceFilter(final Class<? extends Item> itemClass) {
        this.itemClass = itemClass;
    }

    @Override
    public NegatablePredicate negate() {
        return Predicates.negate(this);
    }

    @Override
    public ComposablePredicate and() {
        return Predicates.and(this);
    }

    @Override
    public boolean apply(final Item item) {
        return item != null && itemClass.isInstance(item);
    }
}
