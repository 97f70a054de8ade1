/*
 * Serializes AppStoreData by forwarding the descriptor, encoding and decoding to
 * AppStoreData.baseSerializer after PayloadSerializers has wrapped it.
 */
package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

class AppStoreDataSerializer :
    KSerializer<AppStoreData> {
    /**
     * The wrapper is built once for each instance, and every member below goes through it.
     */
    private val serializer: KSerializer<AppStoreData> =
        PayloadSerializers.wrapSerializer(AppStoreData.baseSerializer)

    override val descriptor: SerialDescriptor
        get() = serializer.descriptor

    override fun deserialize(decoder: Decoder): AppStoreData {
        return serializer.deserialize(decoder)
    }

    override fun serialize(encoder: Encoder, value: AppStoreData) {
        serializer.serialize(encoder, value)
    }
}
