package unnamed

/**
 * One result of a DM search (DMSearchResults).
 */
interface DMSearchResult
