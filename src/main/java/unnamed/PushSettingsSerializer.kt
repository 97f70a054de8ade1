/*
 * Lets kotlinx.serialization carry a PushSettings by turning it into the bytes its own SERIALIZER
 * produces and storing those through the built-in byte-array serializer.
 */
package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ByteArraySerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * A muted keyword (PushSettings) as a KSerializer: its own serializer's bytes, kept as one
 * byte-array element.
 */
object PushSettingsSerializer : KSerializer<PushSettings> {
    private val delegate: KSerializer<ByteArray> = ByteArraySerializer()

    /**
     * The descriptor is the byte array's, so a format sees a plain byte array and never the
     * settings' fields.
     */
    override val descriptor: SerialDescriptor
        get() = delegate.descriptor

    override fun deserialize(decoder: Decoder): PushSettings =
        ByteSerializer.deserialize(delegate.deserialize(decoder), PushSettings.SERIALIZER)

    override fun serialize(encoder: Encoder, value: PushSettings) =
        delegate.serialize(encoder, ByteSerializer.serialize(value, PushSettings.SERIALIZER))
}
