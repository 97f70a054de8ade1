/*
 * Function that maps a value of type A to one of type V.
 */
package unnamed;

public interface ValueMapper<A, V> {
    V apply(A a);
}
