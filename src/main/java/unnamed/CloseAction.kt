/*
 * A single stateless value that implements EmptyMarker7.
 */
package unnamed

object CloseAction : EmptyMarker7
