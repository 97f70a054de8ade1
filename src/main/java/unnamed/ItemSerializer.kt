/*
 * Kotlin serializer for ItemModels.Item that forwards serialize, deserialize and descriptor to one
 * wrapped serializer. That serializer is built once, when this object is initialized.
 */
package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ItemSerializer : KSerializer<ItemModels.Item> {

    private val delegate: KSerializer<ItemModels.Item> = PayloadSerializers.wrapSerializer(ItemModels.Item.Serializer())

    override fun deserialize(decoder: Decoder) = delegate.deserialize(decoder)

    override fun serialize(encoder: Encoder, value: ItemModels.Item) = delegate.serialize(encoder, value)

    override val descriptor: SerialDescriptor
        get() = delegate.descriptor
}
