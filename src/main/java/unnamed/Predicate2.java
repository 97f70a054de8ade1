package unnamed;

/**
 * A test on one value. Filters pass it to IterablesUtil, account lookups and pickers; apply is
 * the only method a lambda or method reference has to give.
 */
public interface Predicate2<T> {

    boolean apply(T t);

    /** The opposite test: true where this one is false. */
    default Predicate2<T> negate() {
        return t -> !apply(t);
    }

    /** The same test, in a form that can be kept; implementations may hand back a wrapper. */
    default Predicate2<T> asSerializable() {
        return this;
    }

    /** The same test, wrapped by the implementation where it wants to be; itself by default. */
    default Predicate2<T> wrapped() {
        return this;
    }

    /** The same test under the other names that implementations override; itself by default. */
    default Predicate2<T> toPredicate() {
        return this;
    }

    default Predicate2<T> asPredicate() {
        return this;
    }

    default Predicate2<T> copy() {
        return this;
    }

    default Predicate2<T> toCompiled() {
        return this;
    }

    default Predicate2<T> derive() {
        return this;
    }

    default Predicate2<T> asFilter() {
        return this;
    }
}
