/*
 * A stateless singleton implementing the EmptyMarker7 interface.
 */
package unnamed

object Empty : EmptyMarker7
