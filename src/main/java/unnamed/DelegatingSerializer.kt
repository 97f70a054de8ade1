/*
 * Serializes CommunityRule by forwarding the descriptor, encoding and decoding to one delegate
 * built once from wrapSerializer applied to CommunityRule.SERIALIZER.
 */
package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object DelegatingSerializer: KSerializer<CommunityRule> {
    private val delegate: KSerializer<CommunityRule> =
        wrapSerializer(CommunityRule.SERIALIZER)

    override val descriptor: SerialDescriptor
        get() = delegate.descriptor

    override fun serialize(encoder: Encoder, value: CommunityRule) {
        delegate.serialize(encoder, value)
    }

    override fun deserialize(decoder: Decoder): CommunityRule {
        return delegate.deserialize(decoder)
    }
}
