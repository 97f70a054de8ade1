package unnamed

/**
 * An item that was seen, kept in a `SeenItemSet` by its equality; declares no members, as no caller reads one.
 */
interface SeenItem
