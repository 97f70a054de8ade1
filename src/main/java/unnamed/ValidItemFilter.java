/*
 * Stateless predicate shared through INSTANCE; each check delegates to ItemValidator.isValid, and
 * the private constructor keeps INSTANCE the only instance.
 */
package unnamed;

/**
 * Predicate that checks items with {@link ItemValidator}.
 */
public final class ValidItemFilter implements Predicate2<ValidatableItem> {

    public static final ValidItemFilter INSTANCE = new ValidItemFilter();

    private ValidItemFilter() {
    }

    @Override
    public final boolean apply(ValidatableItem item) {
        return ItemValidator.isValid(item);
    }
}
