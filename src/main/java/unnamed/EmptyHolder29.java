/*
 * Empty final class that declares no members, state or behavior.
 */
package unnamed;

public final class EmptyHolder29 {
}
