/*
 * Declares an interface with no members; only the type itself is shared.
 */
package unnamed;

public interface GraphScope {
}
