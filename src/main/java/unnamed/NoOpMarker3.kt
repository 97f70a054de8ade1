/*
 * Declares an empty class that implements EmptyMarker18 and adds no members.
 */
package unnamed

class NoOpMarker3 : EmptyMarker18 {
}
