/*
 * Reads and writes JsonOpenbackDate as JSON with Jackson, mapping its two string fields "start"
 * and "end". The instance parse and serialize methods delegate to the static companion functions.
 * _parse loops over the object's fields and passes each value to parseField, then skips any nested
 * structure.
 */
package com.twitter.notifications.openback.json

import com.bluelinelabs.logansquare.JsonMapper
import java.io.IOException
import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.core.JsonToken

class `JsonOpenbackDate$$JsonObjectMapper` : JsonMapper<JsonOpenbackDate>() {
    @Throws(IOException::class)
    override fun parse(jp: JsonParser): JsonOpenbackDate? {
        return _parse(jp)
    }

    @Throws(IOException::class)
    override fun serialize(obj: JsonOpenbackDate, jgen: JsonGenerator, writeStartAndEndObject: Boolean) {
        _serialize(obj, jgen, writeStartAndEndObject)
    }

    companion object {
        @JvmStatic
        @Throws(IOException::class)
        fun _parse(jp: JsonParser): JsonOpenbackDate? {
            val jsonOpenbackDate = JsonOpenbackDate()
            if (jp.getCurrentToken() == null) {
                jp.nextToken()
            }
            // Input that is not an object, for example a bare string, is skipped and yields null
            // rather than an empty date.
            if (jp.getCurrentToken() != JsonToken.START_OBJECT) {
                jp.skipChildren()
                return null
            }
            while (jp.nextToken() != JsonToken.END_OBJECT) {
                val fieldName = jp.getCurrentName()
                jp.nextToken()
                parseField(jsonOpenbackDate, fieldName, jp)
                // Skipping the nested values of unknown fields means the next token read is a
                // field name or the closing brace.
                jp.skipChildren()
            }
            return jsonOpenbackDate
        }

        @JvmStatic
        @Throws(IOException::class)
        fun _serialize(obj: JsonOpenbackDate, jgen: JsonGenerator, writeStartAndEndObject: Boolean) {
            if (writeStartAndEndObject) {
                jgen.writeStartObject()
            }
            // A null field is written as a JSON null, so every call writes both keys.
            jgen.writeStringField("end", obj.end)
            jgen.writeStringField("start", obj.start)
            if (writeStartAndEndObject) {
                jgen.writeEndObject()
            }
        }

        @JvmStatic
        @Throws(IOException::class)
        fun parseField(obj: JsonOpenbackDate, fieldName: String?, jp: JsonParser) {
            if ("end" == fieldName) {
                // Jackson gives text for other scalars: a number like 5 becomes "5", and null
                // gives null.
                obj.end = jp.getValueAsString(null)
            } else if ("start" == fieldName) {
                obj.start = jp.getValueAsString(null)
            }
        }
    }
}
