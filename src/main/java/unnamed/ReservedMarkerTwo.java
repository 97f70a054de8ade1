/*
 * Empty final class that declares no members.
 */
package unnamed;

public final class ReservedMarkerTwo {
}
