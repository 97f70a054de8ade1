/*
 * Serializes CommunityJoinRequestActions by forwarding encoding, decoding and the descriptor to a
 * delegate that wrapSerializer builds from the type's own serializer; decoded values are cast back
 * to CommunityJoinRequestActions.
 */
package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object CommunityJoinRequestActionsSerializer : KSerializer<CommunityJoinRequestActions> {

    private val delegate = wrapSerializer(CommunityJoinRequestActions.serializer)

    override fun deserialize(decoder: Decoder) = delegate.deserialize(decoder) as CommunityJoinRequestActions
    override fun serialize(encoder: Encoder, value: CommunityJoinRequestActions) = delegate.serialize(encoder, value)
    override val descriptor: SerialDescriptor
        get() = delegate.descriptor
}
