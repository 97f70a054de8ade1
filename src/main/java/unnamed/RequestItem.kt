package unnamed

/**
 * An item of a list of requests that a `RequestStore` holds; declares no members, as no caller reads one.
 */
interface RequestItem
