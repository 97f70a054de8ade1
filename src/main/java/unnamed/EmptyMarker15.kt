/*
 * Declares an empty marker interface, so implementing it adds only a type.
 */
package unnamed

interface EmptyMarker15
