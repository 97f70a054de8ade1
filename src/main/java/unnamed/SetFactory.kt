/*
 * Implements the read-only sets that SetBuilder returns. copyOf copies its input into a
 * LinkedHashSet, then picks a form by size: the one shared empty instance, a singleton holding the
 * lone element, or a wrapper over the copy. Each form answers size, contains and iterator itself.
 * Every iterator is wrapped in ReadOnlyIterator, and add throws from the base class.
 */
package unnamed

/**
 * A read-only set: the shared empty one, one element, or a wrapper over a private copy. Mutators
 * throw, and iterators can't remove. (unnamed/SetFactory.java is a factory of another version
 * under the same name that nothing calls.)
 */
abstract class SetFactory<T> internal constructor() : java.util.AbstractSet<T>() {

    override fun add(element: T): Boolean = throw UnsupportedOperationException()

    class EmptyImmutableSet<T> internal constructor() : SetFactory<T>() {
        override val size: Int get() = 0
        override fun contains(element: T): Boolean = false
        override fun iterator(): MutableIterator<T> = ReadOnlyIterator(java.util.Collections.emptyIterator())
    }

    class SingletonImmutableSet<T> internal constructor(val element: T) : SetFactory<T>() {
        override val size: Int get() = 1
        /**
         * Kotlin == calls equals and handles null, so a null element is still found.
         */
        override fun contains(element: T): Boolean = this.element == element
        override fun iterator(): MutableIterator<T> = ReadOnlyIterator(java.util.Collections.singleton(element).iterator())
    }

    class ImmutableWrapperSet<T> internal constructor(val delegate: Set<T>) : SetFactory<T>() {
        override val size: Int get() = delegate.size
        override fun contains(element: T): Boolean = delegate.contains(element)
        override fun iterator(): MutableIterator<T> = ReadOnlyIterator(delegate.iterator())
    }

    private class ReadOnlyIterator<T>(private val source: Iterator<T>) : MutableIterator<T> {
        override fun hasNext(): Boolean = source.hasNext()
        override fun next(): T = source.next()
        override fun remove() = throw UnsupportedOperationException()
    }

    companion object {
        /**
         * One instance serves every element type; the unchecked cast in empty cannot fail on use,
         * because the set holds no elements.
         */
        private val EMPTY: SetFactory<Any?> = EmptyImmutableSet()

        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun <T> empty(): SetFactory<T> = EMPTY as SetFactory<T>

        @JvmStatic
        fun <T> of(vararg values: T): SetFactory<T> = copyOf(values.asList())

        /** Keeps the given order; a read-only set is returned as it is. */
        @JvmStatic
        fun <T> copyOf(values: Collection<T>?): SetFactory<T> {
            if (values is SetFactory<*>) {
                @Suppress("UNCHECKED_CAST")
                return values as SetFactory<T>
            }
            val copy = LinkedHashSet<T>()
            if (values != null) {
                copy.addAll(values)
            }
            // For example, [a, b, a] copies to {a, b} of size 2 and is wrapped, while [a, a]
            // collapses to size 1 and becomes a singleton.
            return when (copy.size) {
                0 -> empty()
                1 -> SingletonImmutableSet(copy.first())
                else -> ImmutableWrapperSet(copy)
            }
        }

        @JvmStatic
        fun <T> unmodifiableCopy(values: Set<T>?): SetFactory<T> = copyOf(values)
    }
}
