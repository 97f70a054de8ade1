/*
 * Always answers get with the boxed Integer 2 and holds no state.
 */
package unnamed;

public final class ConstantTwoSupplier implements Flag {
    @Override
    public final Object get() {
        return 2;
    }
}
