/*
 * Converts JSON objects to and from JsonTrustedFriendsListSuccess, reading "rest_id" as a long and
 * "member_count" as an int straight from the parser instead of through type converters. _parse
 * steps through the fields of one object and calls parseField for each, with the parser on the
 * value. The instance methods forward to these companion functions.
 */
package com.twitter.trustedfriends.json

import com.bluelinelabs.logansquare.JsonMapper
import java.io.IOException
import unnamed.JsonGenerator
import unnamed.JsonParser
import unnamed.JsonToken

class `JsonTrustedFriendsListSuccess$$JsonObjectMapper` : JsonMapper<JsonTrustedFriendsListSuccess>() {
    override fun parse(jp: JsonParser): JsonTrustedFriendsListSuccess? {
        return _parse(jp)
    }

    override fun serialize(
        `object`: JsonTrustedFriendsListSuccess,
        jsonGenerator: JsonGenerator,
        writeStartAndEnd: Boolean
    ) {
        _serialize(`object`, jsonGenerator, writeStartAndEnd)
    }

    companion object {
        @JvmStatic
        fun _parse(jp: JsonParser): JsonTrustedFriendsListSuccess? {
            val instance = JsonTrustedFriendsListSuccess()
            if (jp.getCurrentToken() == null) {
                jp.nextToken()
            }
            // A value that is not an object, including a top-level JSON null, is skipped and
            // returns null.
            if (jp.getCurrentToken() != JsonToken.START_OBJECT) {
                jp.skipChildren()
                return null
            }
            while (jp.nextToken() != JsonToken.END_OBJECT) {
                val fieldName = jp.getCurrentName()
                jp.nextToken()
                parseField(instance, fieldName, jp)
                // Leaves the parser past any nested value that parseField did not read, for
                // example an object under an unknown key.
                jp.skipChildren()
            }
            return instance
        }

        @JvmStatic
        fun _serialize(
            `object`: JsonTrustedFriendsListSuccess,
            jsonGenerator: JsonGenerator,
            writeStartAndEnd: Boolean
        ) {
            if (writeStartAndEnd) {
                jsonGenerator.writeStartObject()
            }
            // A null property is omitted, not written as JSON null; with the defaults of 0, both
            // fields are written unless parsing set them to null.
            `object`.restId?.let { jsonGenerator.writeNumberField("rest_id", it) }
            `object`.memberCount?.let { jsonGenerator.writeNumberField("member_count", it) }
            if (writeStartAndEnd) {
                jsonGenerator.writeEndObject()
            }
        }

        @JvmStatic
        @Throws(IOException::class)
        fun parseField(
            instance: JsonTrustedFriendsListSuccess,
            fieldName: String?,
            jp: JsonParser
        ) {
            if ("rest_id" == fieldName) {
                // An explicit JSON null stores null and overrides the default of 0, which later
                // makes build throw; for example, {"rest_id": null} leaves restId null, while an
                // absent key keeps 0.
                instance.restId = if (jp.getCurrentToken() !== JsonToken.VALUE_NULL) jp.getValueAsLong() else null
            } else if ("member_count" == fieldName) {
                instance.memberCount = if (jp.getCurrentToken() !== JsonToken.VALUE_NULL) jp.getValueAsInt() else null
            }
        }
    }
}
