package unnamed

/**
 * Singleton with no members of its own that implements EmptyMarker7.
 */
object UnitObject : EmptyMarker7
