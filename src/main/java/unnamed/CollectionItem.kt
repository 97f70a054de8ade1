package unnamed

/**
 * An item of an ItemCollection2 (read by position, listed and added).
 */
interface CollectionItem
