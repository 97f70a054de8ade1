/*
 * Converts JsonUserAccountLabelSettings to and from a JSON object whose one recognised key is
 * account_label. _parse loops over the keys and parseField sends that key's value to the
 * LoganSquare converter registered for AccountLabelSettings. _serialize writes the key through the
 * same converter only when the field is set, and writes the braces only when asked.
 */
package com.twitter.model.json.accounttaxonomy

import com.bluelinelabs.logansquare.JsonMapper
import com.bluelinelabs.logansquare.LoganSquare
import java.io.IOException
import unnamed.AccountLabelSettings
import unnamed.JsonGenerator
import unnamed.JsonParser
import unnamed.JsonToken

/**
 * JsonMapper for JsonUserAccountLabelSettings
 */
class `JsonUserAccountLabelSettings$$JsonObjectMapper` : JsonMapper<JsonUserAccountLabelSettings>() {
    @Throws(IOException::class)
    override fun parse(parser: JsonParser): JsonUserAccountLabelSettings? {
        return _parse(parser)
    }

    @Throws(IOException::class)
    override fun serialize(`object`: JsonUserAccountLabelSettings, jsonGenerator: JsonGenerator, writeStartAndEnd: Boolean) {
        _serialize(`object`, jsonGenerator, writeStartAndEnd)
    }

    companion object {

        @JvmStatic
        @Throws(IOException::class)
        fun _parse(parser: JsonParser): JsonUserAccountLabelSettings? {
            val instance = JsonUserAccountLabelSettings()
            // Advance a parser that has not yet read anything, so that the object check below sees
            // real input.
            if (parser.getCurrentToken() == null) {
                parser.nextToken()
            }

            // A value that is not an object, for example a JSON null, is skipped whole and yields
            // null.
            if (parser.getCurrentToken() != JsonToken.START_OBJECT) {
                parser.skipChildren()
                return null
            }

            // The loop ends at this object's closing brace; each pass handles one key.
            while (parser.nextToken() !== JsonToken.END_OBJECT) {
                val fieldName = parser.getCurrentName()

                // Move from the key onto its value, where the converter starts reading.
                parser.nextToken()

                parseField(instance, fieldName, parser)

                // If the parser still sits on an opening brace or bracket, such as an unknown
                // key's value, skip to its match so the loop stays on key boundaries.
                parser.skipChildren()
            }

            return instance
        }

        @JvmStatic
        @Throws(IOException::class)
        fun parseField(obj: JsonUserAccountLabelSettings, fieldName: String?, jsonParser: JsonParser) {
            // Keys other than account_label are ignored.
            if ("account_label".equals(fieldName)) {
                obj.accountLabel = LoganSquare.typeConverterFor(AccountLabelSettings::class.java).parse(jsonParser)
            }
        }

        @JvmStatic
        @Throws(IOException::class)
        fun _serialize(`object`: JsonUserAccountLabelSettings, jsonGenerator: JsonGenerator, writeStartAndEnd: Boolean) {
            if (writeStartAndEnd) {
                jsonGenerator.writeStartObject()
            }

            // A null label omits the key entirely rather than writing an explicit null.
            if (`object`.accountLabel != null) {
                LoganSquare.typeConverterFor(AccountLabelSettings::class.java).serialize(`object`.accountLabel, "account_label", true, jsonGenerator)
            }

            if (writeStartAndEnd) {
                jsonGenerator.writeEndObject()
            }
        }
    }
}
