/*
 * Exposes PromotedTweetInfo.SERIALIZER, passed through wrapSerializer, as a KSerializer object, so
 * encoding, decoding and the descriptor all come from that one wrapped instance.
 */
package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * Use this serializer whenever you need to serialize a [PromotedTweetInfo].
 */
object PromotedTweetInfoSerializer : KSerializer<PromotedTweetInfo> {
    /**
     * Built once when the object is first accessed and reused by every call below.
     */
    private val serializer =
        wrapSerializer(PromotedTweetInfo.SERIALIZER)

    override fun deserialize(decoder: Decoder): PromotedTweetInfo {
        return serializer.deserialize(decoder)
    }

    override val descriptor: SerialDescriptor
        get() = serializer.descriptor

    override fun serialize(encoder: Encoder, value: PromotedTweetInfo) {
        serializer.serialize(encoder, value)
    }
}
