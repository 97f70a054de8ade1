/*
 * A single shared object that implements EmptyMarker7 and adds no members of its own.
 */
package unnamed

object DefaultSingleton : EmptyMarker7
