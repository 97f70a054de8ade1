/*
 * Adapts OcfResult to kotlinx.serialization by nesting the bytes that OcfResult.SERIALIZER writes
 * inside one byte-array value. The descriptor is the byte array's own, so an encoder sees only a
 * byte array and never the result's fields.
 */
package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ByteArraySerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/** An onboarding flow's result in a serializable result's fields: the bytes of [OcfResult.SERIALIZER]. */
object OcfResultSerializer : KSerializer<OcfResult> {
    private val bytes = ByteArraySerializer()

    override val descriptor: SerialDescriptor = bytes.descriptor

    override fun serialize(encoder: Encoder, value: OcfResult) =
        encoder.encodeSerializableValue(bytes, ByteSerializer.serialize(value, OcfResult.SERIALIZER))

    /**
     * Reading back goes through OcfResult.SERIALIZER, which hands back the shared NONE when the
     * stored result code is 0.
     */
    override fun deserialize(decoder: Decoder): OcfResult =
        ByteSerializer.deserialize(decoder.decodeSerializableValue(bytes), OcfResult.SERIALIZER)
}
