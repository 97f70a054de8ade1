package unnamed

/**
 * What [EmptyProvider] is: a marker that adds no members (no file names any).
 */
interface Provider
