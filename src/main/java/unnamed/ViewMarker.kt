package unnamed

/**
 * Marker interface adding no members beyond those of BackgroundWorker.
 */
interface ViewMarker : BackgroundWorker
