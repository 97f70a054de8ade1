/*
 * Declares no members of its own; it only extends Activatable.
 */
package unnamed

interface ReadOnlyMarker : Activatable
