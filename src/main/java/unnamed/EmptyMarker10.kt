package unnamed

/**
 * A minimal singleton implementation of EmptyMarker18.
 */
object EmptyMarker10 : EmptyMarker18
