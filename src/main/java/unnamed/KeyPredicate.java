/*
 * Single-method test that accepts or rejects an int type value.
 */
package unnamed;

public interface KeyPredicate {
    boolean accepts(int type);
}
