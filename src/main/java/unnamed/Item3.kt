package unnamed

/**
 * An item that an ItemViewHolder5 binds.
 */
interface Item3
