package unnamed

/**
 * A single shared instance of EmptyMarker7 with no members.
 */
object PlaceholderSingleton : EmptyMarker7
