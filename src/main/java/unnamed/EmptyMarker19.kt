/*
 * Declares an ArgumentHolder subclass that adds no members of its own.
 */
package unnamed

class EmptyMarker19 : ArgumentHolder() {
}
