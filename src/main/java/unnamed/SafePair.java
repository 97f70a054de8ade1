/*
 * Pair that accepts any values in of() but checks each one with Preconditions2.checkNotNull when
 * it is read through getFirst or getSecond.
 */
package unnamed;

public final class SafePair<T, U> extends BasePair<T, U> {

    private SafePair(T first, U second) {
        super(first, second);
    }

    public static <T, U> SafePair<T, U> of(T first, U second) {
        return new SafePair<>(first, second);
    }

    @Override
    public T getFirst() {
        return Preconditions2.checkNotNull(super.getFirst());
    }

    @Override
    public U getSecond() {
        return Preconditions2.checkNotNull(super.getSecond());
    }
}
