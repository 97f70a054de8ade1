/*
 * Reads and writes JsonOpenbackUnlockSignal as a JSON object with a single boolean field named
 * unlocked. The instance methods forward to static helpers: _parse walks the object's fields and
 * hands each one to parseField, and _serialize writes the single field.
 */
package com.twitter.notifications.openback.json

import com.bluelinelabs.logansquare.JsonMapper
import java.io.IOException
import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.core.JsonToken

class `JsonOpenbackUnlockSignal$$JsonObjectMapper` : JsonMapper<JsonOpenbackUnlockSignal>() {

    @Throws(IOException::class)
    override fun parse(parser: JsonParser) = _parse(parser)

    @Throws(IOException::class)
    override fun serialize(jumod: JsonOpenbackUnlockSignal, generator: JsonGenerator, writeStartAndEnd: Boolean) {
        _serialize(jumod, generator, writeStartAndEnd)
    }

    companion object {

        @JvmStatic
        @Throws(IOException::class)
        fun _parse(parser: JsonParser): JsonOpenbackUnlockSignal? {
            val jumod = JsonOpenbackUnlockSignal()

            // A parser that has not started yet has no current token, so it is advanced once
            // before checking for an object start. Any other value is skipped whole and yields
            // null.
            if (parser.getCurrentToken() == null) {
                parser.nextToken()
            }
            if (parser.getCurrentToken() != JsonToken.START_OBJECT) {
                parser.skipChildren()
                return null
            }
            while (parser.nextToken() != JsonToken.END_OBJECT) {
                val fieldName = parser.getCurrentName()
                parser.nextToken()
                parseField(jumod, fieldName, parser)
                // Skips any nested object or array left under the field, so an unknown field such
                // as {"x":{"a":1}} is passed over and the loop resumes at the next name.
                parser.skipChildren()
            }

            return jumod
        }

        @JvmStatic
        @Throws(IOException::class)
        fun _serialize(jumod: JsonOpenbackUnlockSignal, generator: JsonGenerator, writeStartAndEnd: Boolean) {
            // With writeStartAndEnd false, only the field is written, so a caller can place it
            // inside an object it opens itself.
            if (writeStartAndEnd) {
                generator.writeStartObject()
            }
            generator.writeBooleanField("unlocked", jumod.unlocked)
            if (writeStartAndEnd) {
                generator.writeEndObject()
            }
        }

        @JvmStatic
        @Throws(IOException::class)
        fun parseField(jumod: JsonOpenbackUnlockSignal, fieldName: String?, parser: JsonParser) {
            // Other names are ignored, so unlocked stays false unless this field appears.
            if ("unlocked" == fieldName) {
                jumod.unlocked = parser.getValueAsBoolean()
            }

        }
    }
}
