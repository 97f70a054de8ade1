/*
 * Generic interface whose single method returns a cv50 parameterized by T.
 */
package unnamed;

public interface Provider4<T> {
    cv50<T> provide();
}
