/*
 * Converts JsonAccountLabelSettings to and from a JSON object whose one recognised key is
 * managed_label. Parsing loops over the keys through parseField, which hands the value to the
 * LoganSquare converter registered for ManagedLabelSettings. Serializing writes that key through
 * the same converter and leaves it out when the field is null.
 */
package com.twitter.model.json.accounttaxonomy

import com.bluelinelabs.logansquare.JsonMapper
import com.bluelinelabs.logansquare.LoganSquare
import java.io.IOException
import unnamed.JsonGenerator
import unnamed.JsonParser
import unnamed.JsonToken
import unnamed.ManagedLabelSettings

/**
 * JsonMapper for JsonAccountLabelSettings
 */
class `JsonAccountLabelSettings$$JsonObjectMapper` : JsonMapper<JsonAccountLabelSettings>() {
    @Throws(IOException::class)
    override fun parse(parser: JsonParser): JsonAccountLabelSettings? {
        return _parse(parser)
    }

    @Throws(IOException::class)
    override fun serialize(`object`: JsonAccountLabelSettings, jsonGenerator: JsonGenerator, writeStartAndEnd: Boolean) {
        _serialize(`object`, jsonGenerator, writeStartAndEnd)
    }

    companion object {

        @JvmStatic
        @Throws(IOException::class)
        fun _parse(parser: JsonParser): JsonAccountLabelSettings? {
            val instance = JsonAccountLabelSettings()
            // A fresh parser has no current token yet, so advance once before the start-of-object
            // check.
            if (parser.getCurrentToken() == null) {
                parser.nextToken()
            }

            // Input that is not an object is skipped and gives null instead of an empty instance.
            if (parser.getCurrentToken() != JsonToken.START_OBJECT) {
                parser.skipChildren()
                return null
            }

            while (parser.nextToken() !== JsonToken.END_OBJECT) {
                val fieldName = parser.getCurrentName()

                // Step from the key onto its value, where the converter expects to start.
                parser.nextToken()

                parseField(instance, fieldName, parser)

                // This acts only if the parser still sits on an opening brace or bracket, so an
                // unknown key's object or array is passed over and the next nextToken lands on a
                // key or the closing brace.
                parser.skipChildren()
            }

            return instance
        }

        @JvmStatic
        @Throws(IOException::class)
        fun parseField(obj: JsonAccountLabelSettings, fieldName: String?, jsonParser: JsonParser) {
            // Any other key falls through and leaves the instance unchanged.
            if ("managed_label".equals(fieldName)) {
                obj.managedLabel = LoganSquare.typeConverterFor(ManagedLabelSettings::class.java).parse(jsonParser)
            }
        }

        @JvmStatic
        @Throws(IOException::class)
        fun _serialize(`object`: JsonAccountLabelSettings, jsonGenerator: JsonGenerator, writeStartAndEnd: Boolean) {
            if (writeStartAndEnd) {
                jsonGenerator.writeStartObject()
            }

            // A null label writes no key at all, so the output never holds an explicit null for
            // managed_label.
            if (`object`.managedLabel != null) {
                LoganSquare.typeConverterFor(ManagedLabelSettings::class.java).serialize(`object`.managedLabel, "managed_label", true, jsonGenerator)
            }

            // Closes the object only when this call opened it, so the braces stay balanced for
            // embedded writes.
            if (writeStartAndEnd) {
                jsonGenerator.writeEndObject()
            }
        }
    }
}
