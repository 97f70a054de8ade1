/*
 * Declares no members, and because it is final it cannot be subclassed.
 */
package unnamed;

public final class ReservedMarker {

}
