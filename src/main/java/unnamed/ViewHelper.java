package unnamed;

/**
 * The shared bodies of {@link Predicate2}'s default methods, which implementations that override
 * them hand back to: the negation, and the forms that are the same test (the predicate itself).
 */
public final class ViewHelper {

    private ViewHelper() {
    }

    /** The opposite test: true where {@code predicate} is false. */
    public static <T> Predicate2<T> negate(Predicate2<T> predicate) {
        return t -> !predicate.apply(t);
    }

    public static <T> Predicate2<T> wrap(Predicate2<T> predicate) {
        return predicate;
    }

    public static <T> Predicate2<T> toPredicate(Predicate2<T> predicate) {
        return predicate;
    }

    public static <T> Predicate2<T> copy(Predicate2<T> predicate) {
        return predicate;
    }

    public static <T> Predicate2<T> toSerializable(Predicate2<T> predicate) {
        return predicate;
    }

    public static <T> Predicate2<T> asSerializable(Predicate2<T> predicate) {
        return predicate;
    }

    public static <T> Predicate2<T> compile(Predicate2<T> predicate) {
        return predicate;
    }

    public static <T> Predicate2<T> derive(Predicate2<T> predicate) {
        return predicate;
    }

    public static <T> Predicate2<T> asFilter(Predicate2<T> predicate) {
        return predicate;
    }
}
