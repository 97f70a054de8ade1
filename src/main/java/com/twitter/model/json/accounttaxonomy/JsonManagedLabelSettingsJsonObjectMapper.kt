/*
 * Reads and writes JsonManagedLabelSettings as a JSON object with the string keys label_type and
 * owner_screen_name. _parse walks the keys and passes each value to parseField, which stores an
 * empty string where JSON gives null. _serialize always writes both keys, so an unset field comes
 * out as an empty string rather than being left out.
 */
package com.twitter.model.json.accounttaxonomy

import com.bluelinelabs.logansquare.JsonMapper
import java.io.IOException
import unnamed.JsonGenerator
import unnamed.JsonParser
import unnamed.JsonToken

/**
 * JsonMapper for JsonManagedLabelSettings
 */
class `JsonManagedLabelSettings$$JsonObjectMapper` : JsonMapper<JsonManagedLabelSettings>() {
    @Throws(IOException::class)
    override fun parse(parser: JsonParser): JsonManagedLabelSettings? {
        return _parse(parser)
    }

    @Throws(IOException::class)
    override fun serialize(`object`: JsonManagedLabelSettings, jsonGenerator: JsonGenerator, writeStartAndEnd: Boolean) {
        _serialize(`object`, jsonGenerator, writeStartAndEnd)
    }

    companion object {

        @JvmStatic
        @Throws(IOException::class)
        fun _parse(parser: JsonParser): JsonManagedLabelSettings? {
            val instance = JsonManagedLabelSettings()
            // A parser not yet advanced has no current token, so move once onto the first token.
            if (parser.getCurrentToken() == null) {
                parser.nextToken()
            }

            // Non-object input, a JSON null included, is skipped and returns null.
            if (parser.getCurrentToken() != JsonToken.START_OBJECT) {
                parser.skipChildren()
                return null
            }

            while (parser.nextToken() !== JsonToken.END_OBJECT) {
                val fieldName = parser.getCurrentName()

                // Step from the key onto its value before dispatching.
                parser.nextToken()

                parseField(instance, fieldName, parser)

                // Skips an unknown key's object or array; for scalar values this is a no-op.
                parser.skipChildren()
            }

            return instance
        }

        @JvmStatic
        @Throws(IOException::class)
        fun parseField(obj: JsonManagedLabelSettings, fieldName: String?, jsonParser: JsonParser) {
            if ("label_type".equals(fieldName)) {
                // getValueAsString(null) returns null for a JSON null, and the elvis turns that
                // into "" because the field is non-null; createBuilder then reads "" as no label
                // type.
                obj.labelType = jsonParser.getValueAsString(null) ?: ""
            } else if ("owner_screen_name".equals(fieldName)) {
                obj.ownerScreenName = jsonParser.getValueAsString(null) ?: ""
            }
        }

        @JvmStatic
        @Throws(IOException::class)
        fun _serialize(`object`: JsonManagedLabelSettings, jsonGenerator: JsonGenerator, writeStartAndEnd: Boolean) {
            if (writeStartAndEnd) {
                jsonGenerator.writeStartObject()
            }

            // Both fields are non-null strings, so each key is written every time, even when
            // empty.
            jsonGenerator.writeStringField("label_type", `object`.labelType)

            jsonGenerator.writeStringField("owner_screen_name", `object`.ownerScreenName)

            if (writeStartAndEnd) {
                jsonGenerator.writeEndObject()
            }
        }
    }
}
