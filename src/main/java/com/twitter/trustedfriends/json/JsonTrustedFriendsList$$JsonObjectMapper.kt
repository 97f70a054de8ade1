/*
 * LoganSquare mapper that reads and writes JsonTrustedFriendsList with Jackson's streaming parser
 * and generator. Parsing walks a single JSON object one field at a time and hands each value to
 * parseField. Serializing writes rest_id and member_count only when they are non-null. The
 * instance overrides delegate to static companion functions, so either form can be called.
 */
package com.twitter.trustedfriends.json

import com.bluelinelabs.logansquare.JsonMapper
import java.io.IOException
import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.core.JsonToken

class `JsonTrustedFriendsList$$JsonObjectMapper` : JsonMapper<JsonTrustedFriendsList>() {
    companion object {
        @kotlin.jvm.JvmStatic
        @Throws(IOException::class)
        fun _parse(
            jsonParser: JsonParser
        ): JsonTrustedFriendsList? {
            val instance = JsonTrustedFriendsList()
            // A parser that has not read anything yet has no current token, so it is advanced once
            // before the object check.
            if (jsonParser.getCurrentToken() == null) {
                jsonParser.nextToken()
            }
            // Anything other than an object, such as a JSON null or an array, is skipped as a
            // whole and yields null instead of an instance.
            if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
                jsonParser.skipChildren()
                return null
            }
            while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
                val fieldName = jsonParser.getCurrentName()
                // Moves from the field name onto its value; skipChildren afterwards jumps past a
                // nested object or array of an unknown field, so the loop resumes at the next
                // name.
                jsonParser.nextToken()
                parseField(instance, fieldName, jsonParser)
                jsonParser.skipChildren()
            }
            return instance
        }

        @kotlin.jvm.JvmStatic
        @Throws(IOException::class)
        fun _serialize(
            `object`: JsonTrustedFriendsList,
            jsonGenerator: JsonGenerator,
            writeStartAndEndObject: Boolean
        ) {
            if (writeStartAndEndObject) {
                jsonGenerator.writeStartObject()
            }
            // Null fields are left out, so a restId of null written here parses back as 0, the
            // field's default.
            `object`.restId?.let { jsonGenerator.writeNumberField("rest_id", it) }
            `object`.memberCount?.let { jsonGenerator.writeNumberField("member_count", it) }
            if (writeStartAndEndObject) {
                jsonGenerator.writeEndObject()
            }
        }

        @kotlin.jvm.JvmStatic
        @Throws(IOException::class)
        fun parseField(
            `object`: JsonTrustedFriendsList,
            fieldName: String,
            jsonParser: JsonParser
        ) {
            // Unrecognized names are ignored. For {"rest_id": 42, "member_count": 3} this sets 42
            // and 3, an explicit JSON null stores null, and getValueAsLong also accepts a numeric
            // string such as "42".
            if ("rest_id".equals(fieldName)) {
                `object`.restId = if (jsonParser.getCurrentToken() != JsonToken.VALUE_NULL) {
                    jsonParser.getValueAsLong()
                } else {
                    null
                }
            } else if ("member_count".equals(fieldName)) {
                `object`.memberCount = if (jsonParser.getCurrentToken() != JsonToken.VALUE_NULL) {
                    jsonParser.getValueAsInt()
                } else {
                    null
                }
            }
        }
    }

    @Throws(IOException::class)
    override fun parse(reader: JsonParser): JsonTrustedFriendsList? {
        return _parse(reader)
    }

    @Throws(IOException::class)
    override fun serialize(`object`: JsonTrustedFriendsList, generator: JsonGenerator, singleLine: Boolean) {
        _serialize(`object`, generator, singleLine)
    }
}
