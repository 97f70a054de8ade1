/*
 * A generic holder with no members; its package-private constructor allows direct instantiation
 * only from this package.
 */
package unnamed;

public class ListHolder<E> {

    ListHolder() {
    }
}
