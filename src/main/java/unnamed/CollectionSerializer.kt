/*
 * Encodes a collection as a structure of elements through one element serializer, and decodes
 * elements into a Builder that subclasses fill through insertElement. serialize writes the size
 * from collectionSize, then that many elements from collectionIterator, then ends the structure.
 */
package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Encoder

sealed class CollectionSerializer<Element : Any, Collection : Any, Builder : Any>(elementSerializer: KSerializer<Element>) : BaseCollectionSerializer<Element, Collection, Builder>() {

    private val elementSerializer: KSerializer<Element> = elementSerializer

    abstract override val descriptor: SerialDescriptor
        get

    protected abstract fun insertElement(builder: Builder, index: Int, element: Element)

    override fun serialize(encoder: Encoder, value: Collection) {
        val size: Int = collectionSize(value)
        val composite: ElementEncoder = encoder.beginCollection(descriptor, size)
        val iterator: Iterator<Element> = collectionIterator(value)
        // The loop is driven by size rather than hasNext, so the iterator must yield at least size
        // elements or next() throws.
        for (index in 0..size - 1) composite.encodeNullableSerializableElement(descriptor, index, elementSerializer, iterator.next())
        composite.endStructure(descriptor)
    }

    override fun readElement(decoder: ElementDecoder, index: Int, builder: Builder, checkIndex: Boolean) {
        // The decoded value is cast unchecked to Element, and checkIndex is not consulted.
        insertElement(builder, index, decoder.decodeSerializableElement(descriptor, index, elementSerializer) as Element)
    }

    final override fun readAll(decoder: ElementDecoder, builder: Builder, startIndex: Int, size: Int) {
        // A negative size means the count is unknown, which this bulk read cannot handle.
        require(size >= 0) { "Size must be known in advance when using READ_ALL" }
        // Indexes are offset by startIndex; for example, startIndex 3 and size 2 read indexes 3
        // and 4.
        for (index in 0..size - 1) readElement(decoder, startIndex + index, builder, false)
    }
}
