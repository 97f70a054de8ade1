package unnamed

/**
 * The media cache's store, which MediaCacheComponent gives.
 */
interface MediaCacheStore
