/*
 * Encodes and decodes sets through the kotlinx.serialization collection base. A HashSet is used as
 * the builder while decoding, and elements go in with add, so the index is ignored and duplicate
 * elements collapse into one.
 */
package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor

public class HashSetSerializer<E>(eSerializer: KSerializer<E>) :
    CollectionSerializer<E, Set<E>, HashSet<E>>(eSerializer) {
    override val descriptor: SerialDescriptor = HashSetDescriptor(eSerializer.descriptor)

    override fun checkCapacity(builder: HashSet<E>, size: Int) {
    }

    override fun Set<E>.collectionIterator(): Iterator<E> = iterator()

    override fun HashSet<E>.builderSize(): Int = size

    override fun newBuilder(): HashSet<E> = HashSet<E>()

    override fun builderInsert(builder: HashSet<E>, index: Int, element: E) {
        builder.add(element)
    }

    override fun Set<E>.collectionSize(): Int = size
    override fun HashSet<E>.toResult(): Set<E> = this
    /**
     * Reuses the instance when it is already a HashSet, so later inserts change the caller's set.
     * Any other Set is copied.
     */
    override fun Set<E>.toBuilder(): HashSet<E> = this as? HashSet<E> ?: HashSet<E>(this)
}
