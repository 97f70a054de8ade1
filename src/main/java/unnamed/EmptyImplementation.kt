/*
 * An empty class whose only role is to implement EmptyMarker18.
 */
package unnamed

class EmptyImplementation : EmptyMarker18 {
}
