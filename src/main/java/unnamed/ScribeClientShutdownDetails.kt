/*
 * Holds four optional shutdown details for a scribe log and writes them in two formats. One is a
 * nested JSON object written through Jackson; the other is a binary record written through the
 * nested serializer. Null fields are left out of the JSON, but each field always takes a nullable
 * slot in the binary form. Read and write must therefore keep the same field order.
 */
package unnamed

import com.fasterxml.jackson.core.JsonGenerator
import java.io.IOException

data class ScribeClientShutdownDetails(
    val minTargetVersionInt : Int? = null,
    val durationMs : Long? = null,
    val contentRemoverIdentifier : String? = null,
    val deeplinkUrl : String? = null
) {
    /**
     * Returns false only when all four fields are null. Calling writeFields on such an instance
     * still writes an empty object under fieldName.
     */
    fun hasAnyField() : Boolean =  listOf(
            minTargetVersionInt,
            durationMs,
            contentRemoverIdentifier,
            deeplinkUrl
        ).any { field -> field != null}

    @Throws(IOException::class)
    fun writeFields(fieldName : String, jsonGenerator : JsonGenerator) {
        // Writes the field name before the object, so the generator must currently be inside an
        // object context.
        jsonGenerator.writeFieldName(fieldName)
        jsonGenerator.writeStartObject()

        minTargetVersionInt?.let {
            jsonGenerator.writeNumberField("min_target_version_int", it)
        }

        durationMs?.let {
            jsonGenerator.writeNumberField("duration_ms", it)
        }

        if(contentRemoverIdentifier != null) {
            jsonGenerator.writeStringField("content_remover_identifier", contentRemoverIdentifier)
        }

        if (deeplinkUrl != null) {
            jsonGenerator.writeStringField("deeplink_url", deeplinkUrl)
        }
        jsonGenerator.writeEndObject()
    }
    companion object {
        @JvmStatic
        val serializer : Serializer2<ScribeClientShutdownDetails> = ScribeDetailsSerializer
    }

    object ScribeDetailsSerializer : ObjectSerializer2<ScribeClientShutdownDetails>() {

        @Throws(IOException::class, ClassNotFoundException::class)
        override fun read(input: Input, versionNumber: Int): ScribeClientShutdownDetails {
            // Reads the fields in the exact order that write stores them, and ignores
            // versionNumber.
            return ScribeClientShutdownDetails(
                minTargetVersionInt = input.readNullable(DisplayTypeSerializer.INTEGER),
                durationMs = input.readNullable(DisplayTypeSerializer.LONG),
                contentRemoverIdentifier = input.readNullable(DisplayTypeSerializer.STRING),
                deeplinkUrl = input.readNullable(DisplayTypeSerializer.STRING)
            )
        }

        @Throws(IOException::class)
        override fun write(output: Output<*>, entry: ScribeClientShutdownDetails) {
            output.writeNullable(entry.minTargetVersionInt, DisplayTypeSerializer.INTEGER)
            output.writeNullable(entry.durationMs, DisplayTypeSerializer.LONG)
            output.writeNullable(entry.contentRemoverIdentifier, DisplayTypeSerializer.STRING)
            output.writeNullable(entry.deeplinkUrl, DisplayTypeSerializer.STRING)
        }
    }
}
