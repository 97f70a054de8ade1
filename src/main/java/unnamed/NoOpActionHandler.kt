/*
 * Stateless single object implementing EmptyMarker7, adding no members.
 */
package unnamed

object NoOpActionHandler : EmptyMarker7
