package unnamed

/**
 * A node of an item tree that holds an item of type [T]; an `IndexedItem` names its node and its
 * index there. Declares no members, as no caller reads one.
 */
interface ItemNode<T>
