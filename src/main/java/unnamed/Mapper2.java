package unnamed;

/**
 * Makes a B from an A, such as a view holder from its parent view.
 */
public interface Mapper2<A, B> {
    B apply(A input);

    default B create(A input) {
        return apply(input);
    }
}
