/*
 * Stateless singleton of type EmptyMarker7 that declares no members of its own.
 */
package unnamed

object NoOpHandler : EmptyMarker7
