/*
 * Accepts an int only when it is 0 or 1, through one shared stateless instance.
 */
package unnamed;

public final class ZeroOrOnePredicate implements IntCondition {
    public static final ZeroOrOnePredicate instance = new ZeroOrOnePredicate();

    @Override
    public final boolean matches(int value) {
        return value == 0 || value == 1;
    }
}
