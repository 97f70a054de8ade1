package unnamed

/**
 * A query for a user's lists, such as `PinnedQueryArgs`; a list data source takes it as its key.
 */
abstract class ListQuery
