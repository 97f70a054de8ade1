/*
 * Single-method function mapping a value of type T1 to a result of type R.
 */
package unnamed;

public interface Transformer2<T1, R> {
    R apply(T1 value);
}
