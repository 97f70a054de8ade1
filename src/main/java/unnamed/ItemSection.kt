package unnamed

/**
 * One section of GroupedItems, holding items of type T.
 */
interface ItemSection<T>
