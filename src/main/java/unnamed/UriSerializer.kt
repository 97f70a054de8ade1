package unnamed

import android.net.Uri
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * Writes a [Uri] as its string and reads it back parsed, both for the app's serializers
 * ([INSTANCE] as a Serializer2) and for kotlinx.serialization (`@Serializable(with = UriSerializer::class)`).
 */
object UriSerializer : ObjectSerializer2<Uri>(), KSerializer<Uri> {

    @JvmField
    val SERIALIZER: Serializer2<Uri> = this

    override fun write(output: Output<*>, value: Uri) {
        output.writeString(value.toString())
    }

    override fun read(input: Input, version: Int): Uri = Uri.parse(input.readString())

    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("Uri", PrimitiveKind.STRING)

    override fun serialize(encoder: Encoder, value: Uri) {
        encoder.encodeString(value.toString())
    }

    override fun deserialize(decoder: Decoder): Uri = Uri.parse(decoder.decodeString())
}
