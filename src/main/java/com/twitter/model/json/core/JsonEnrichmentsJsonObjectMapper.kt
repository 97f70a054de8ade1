/*
 * Reads and writes JsonEnrichments as a JSON object with one recognised key,
 * interactive_text_enrichment. _parse walks the keys and passes each value to parseField, which
 * hands that key to the nested mapper's static _parse. _serialize writes the key and nested object
 * only when the field is set.
 */
package com.twitter.model.json.core

import com.bluelinelabs.logansquare.JsonMapper
import java.io.IOException
import unnamed.JsonGenerator
import unnamed.JsonParser
import unnamed.JsonToken

/**
 * JsonMapper for JsonEnrichments
 */
class `JsonEnrichments$$JsonObjectMapper` : JsonMapper<JsonEnrichments>() {
    @Throws(IOException::class)
    override fun parse(parser: JsonParser): JsonEnrichments? {
        return _parse(parser)
    }

    @Throws(IOException::class)
    override fun serialize(`object`: JsonEnrichments, jsonGenerator: JsonGenerator, writeStartAndEnd: Boolean) {
        _serialize(`object`, jsonGenerator, writeStartAndEnd)
    }

    companion object {

        @JvmStatic
        @Throws(IOException::class)
        fun _parse(parser: JsonParser): JsonEnrichments? {
            val instance = JsonEnrichments()
            // Advance a parser that has not read a token yet, so the object check sees the first
            // real token.
            if (parser.getCurrentToken() == null) {
                parser.nextToken()
            }

            // Non-object input is skipped and yields null instead of an empty holder.
            if (parser.getCurrentToken() != JsonToken.START_OBJECT) {
                parser.skipChildren()
                return null
            }

            while (parser.nextToken() !== JsonToken.END_OBJECT) {
                val fieldName = parser.getCurrentName()

                // Move from the key onto its value, where the nested mapper expects to start.
                parser.nextToken()

                parseField(instance, fieldName, parser)

                // Skips an unknown key's object or array; it does nothing once the nested mapper
                // has consumed its object, because the parser then sits on that object's closing
                // brace.
                parser.skipChildren()
            }

            return instance
        }

        @JvmStatic
        @Throws(IOException::class)
        fun parseField(obj: JsonEnrichments, fieldName: String?, jsonParser: JsonParser) {
            if ("interactive_text_enrichment".equals(fieldName)) {
                // The nested _parse returns null if this value is not an object, which leaves the
                // field null.
                obj.interactiveTextEnrichments = `JsonInteractiveTextEnrichments$$JsonObjectMapper`._parse(jsonParser)
            }
        }

        @JvmStatic
        @Throws(IOException::class)
        fun _serialize(`object`: JsonEnrichments, jsonGenerator: JsonGenerator, writeStartAndEnd: Boolean) {
            if (writeStartAndEnd) {
                jsonGenerator.writeStartObject()
            }

            if (`object`.interactiveTextEnrichments != null) {
                // The field name is written here because the nested _serialize, called with true,
                // writes only the braces and their contents.
                jsonGenerator.writeFieldName("interactive_text_enrichment")
                `JsonInteractiveTextEnrichments$$JsonObjectMapper`._serialize(`object`.interactiveTextEnrichments!!, jsonGenerator, true)
            }

            if (writeStartAndEnd) {
                jsonGenerator.writeEndObject()
            }
        }
    }
}
