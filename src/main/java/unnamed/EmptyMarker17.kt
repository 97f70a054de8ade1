package unnamed

/**
 * Single shared instance of EmptyMarker7 with no state of its own.
 */
object EmptyMarker17 : EmptyMarker7
