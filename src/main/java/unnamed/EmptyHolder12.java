/*
 * Final class that declares no fields or methods and holds no state.
 */
package unnamed;

public final class EmptyHolder12 {
}
