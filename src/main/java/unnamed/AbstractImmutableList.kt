/*
 * Default ImmutableList behaviour built on indexOf and list iterators: membership, iteration and
 * removal all derive from them. Removals return a new list or this. addAll takes snapshot(),
 * appends to it and returns its toMutable() result.
 */
package unnamed

abstract class AbstractImmutableList<E> : AbstractListBase<E>(), ImmutableList<E> {
    override fun addAll(elements: Collection<E>): ImmutableList<E> {
        return snapshot().apply {
            addAll(elements)
        }.toMutable()
    }

    override fun subList(fromIndex: Int, toIndex: Int): ImmutableListView<E> {
        return super<ImmutableList>.subList(fromIndex, toIndex)
    }

    override operator fun contains(element: E): Boolean {
        return indexOf(element) != -1
    }

    override fun containsAll(elements: Collection<E>): Boolean {
        // An empty collection always counts as contained. Otherwise each element costs one indexOf
        // scan, so work grows with both sizes.
        return elements.isEmpty() || elements.all { contains(it) }
    }

    override fun iterator(): Iterator<E> {
        return listIterator()
    }

    override fun listIterator(): ListIterator<E> {
        return listIterator(0)
    }

    override fun remove(element: E): ImmutableList<E> {
        val index = indexOf(element)
        // An absent element returns this unchanged, not a copy.
        return if (index != -1) {
            removeAt(index)
        } else {
            this
        }
    }

    override fun removeAll(elements: Collection<E>): ImmutableList<E> {
        return filterBy { it in elements }
    }
}
