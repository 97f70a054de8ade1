/*
 * Single shared EmptyMarker instance that adds no members of its own.
 */
package unnamed

object EmptyPlaceholder3 : EmptyMarker {

}
