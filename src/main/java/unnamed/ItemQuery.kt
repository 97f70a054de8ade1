package unnamed

/**
 * A query that OverlayLookup matches its playback controls against.
 */
interface ItemQuery
