/*
 * Reads a ViewGroup's children by index with a checked error, or walks them as a Sequence or a
 * mutable iterator.
 */
package unnamed

import android.view.View
import android.view.ViewGroup

fun ViewGroup.getChildOrThrow(index: Int): View =
    getChildAt(index) ?: throw IndexOutOfBoundsException("Index: $index, Size: $childCount")

fun ViewGroup.asSequence(): Sequence<View> = object : Sequence<View> {
    override fun iterator(): Iterator<View> = this@asSequence.childIterator()
}

fun ViewGroup.childIterator(): MutableIterator<View> {
    val group = this
    return object : MutableIterator<View> {
        private var index = 0

        override fun next(): View = group.getChildAt(index++) ?: throw IndexOutOfBoundsException()

        /**
         * Reads childCount on each call, so a removal keeps the bound current.
         */
        override fun hasNext(): Boolean = index < group.childCount

        /**
         * The index steps back first, which removes the child last returned. The child that shifts
         * into its slot is what next returns.
         */
        override fun remove() {
            group.removeViewAt(--index)
        }
    }
}
