/*
 * A three-argument function whose apply may throw any checked Exception.
 */
package unnamed;

public interface ThrowingFunction3<T1, T2, T3, R> {
    R apply(T1 first, T2 second, T3 third) throws Exception;
}
