package unnamed

/**
 * A [List] that is ordered and can store repeated elements, and offers a mutable
 * snapshot of its current state.
 */
interface MutableItemList<E> : ListView<E>, ObservableList<E> {

    fun filterBy(predicate: (E) -> Boolean): MutableItemList<E>

    /**
     * Every mutator returns a MutableItemList, so calls can be chained.
     */
    fun add(index: Int, element: E): MutableItemList<E>

    fun add(element: E): MutableItemList<E>

    fun addAll(elements: Collection<E>): MutableItemList<E>

    fun removeAt(index: Int): MutableItemList<E>

    fun remove(element: E): MutableItemList<E>

    fun removeAll(elements: Collection<E>): MutableItemList<E>

    /**
     * A mutable snapshot of the current state.
     */
    fun snapshot(): Snapshot<E>

    interface Snapshot<E> : MutableList<E>, List<E>, Collection<E> {
        // Turns an edited snapshot back into a MutableItemList.
        fun toMutable(): MutableItemList<E>;
    }

    /**
     * Modify the element at the given index.
     */
    operator fun set(index: Int, element: E): MutableItemList<E>
}
