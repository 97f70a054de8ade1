/*
 * Provides a single shared instance of the EmptyMarker18 interface.
 */
package unnamed

object DefaultInstance5 : EmptyMarker18
