package unnamed

/** The key of an item that fades in a list: the item's id and how many merges it took part in (`FaderKey`). */
abstract class AbstractFaderKey {
    abstract fun getItemId(): Long
    abstract fun getMergeCount(): Int
}
