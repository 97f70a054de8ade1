/*
 * Single shared object implementing EmptyMarker7, with no members of its own.
 */
package unnamed

public object DefaultInstance4 : EmptyMarker7
