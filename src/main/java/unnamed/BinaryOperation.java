/*
 * Combines two inputs, which may differ in type, into one result of a third type.
 */
package unnamed;

public interface BinaryOperation<T1, T2, R> {

    R combine(T1 first, T2 second);
}
