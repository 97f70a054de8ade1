/*
 * Singleton predicate that casts its argument to Toggleable and reports isEnabled; negate
 * delegates to ViewHelper.
 */
package unnamed;

public final class EnabledPredicate implements Predicate2 {

    public static final EnabledPredicate INSTANCE = new EnabledPredicate();

    private EnabledPredicate() {
    }

    @Override
    public Predicate2 negate() {
        return ViewHelper.negate(this);
    }

    @Override
    public final boolean apply(Object obj) {
        return ((Toggleable) obj).isEnabled();
    }

}
