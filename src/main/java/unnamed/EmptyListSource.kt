package unnamed

/**
 * A source of list items. Declares no members.
 */
interface EmptyListSource
