/*
 * Declares a single shared instance that implements EmptyMarker and has no members.
 */
package unnamed

object SingletonObject : EmptyMarker
