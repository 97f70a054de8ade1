/*
 * LoganSquare mapper for JsonTrustedFriendsListMemberAddInvalid, which has one field, reason,
 * converted by a ListAddErrors type converter in both directions. _parse reads a single JSON
 * object and passes each field to parseField. _serialize writes reason through the same converter,
 * optionally wrapped in braces. The JsonMapper overrides delegate to these static functions.
 */
package com.twitter.trustedfriends.json

import com.bluelinelabs.logansquare.JsonMapper
import java.io.IOException
import unnamed.ListAddErrors
import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.core.JsonToken

class `JsonTrustedFriendsListMemberAddInvalid$$JsonObjectMapper` : JsonMapper<JsonTrustedFriendsListMemberAddInvalid>() {
    companion object {
        /**
         * A single converter instance is shared by every parse and serialize call in this mapper.
         */
        @JvmField
        protected val JSON_TRUSTED_FRIENDS_LIST_MEMBER_ADD_INVALID_REASON_TYPE_CONVERTER =
            ListAddErrors()

        @JvmStatic
        @Throws(IOException::class)
        fun _parse(
            jsonParser: JsonParser
        ): JsonTrustedFriendsListMemberAddInvalid? {
            val instance = JsonTrustedFriendsListMemberAddInvalid()
            // A parser with no current token has not started yet, so it is advanced once before
            // the object check.
            if (jsonParser.getCurrentToken() == null) {
                jsonParser.nextToken()
            }
            // Input that is not an object, such as null or an array, is skipped and returns null
            // instead of an instance.
            if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
                jsonParser.skipChildren()
                return null
            }
            while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
                val fieldName = jsonParser.getCurrentName()
                // Moves onto the field's value; the skipChildren that follows jumps over nested
                // content of an unknown field, so the next loop step reads a field name.
                jsonParser.nextToken()
                parseField(instance, fieldName, jsonParser)
                jsonParser.skipChildren()
            }
            return instance
        }

        @JvmStatic
        @Throws(IOException::class)
        fun _serialize(
            `object`: JsonTrustedFriendsListMemberAddInvalid,
            jsonGenerator: JsonGenerator,
            writeStartAndEndObject: Boolean
        ) {
            if (writeStartAndEndObject) {
                jsonGenerator.writeStartObject()
            }
            if (`object`.reason != null) {
                // The converter emits the value under the name "reason"; what the true flag
                // selects is up to the converter.
                JSON_TRUSTED_FRIENDS_LIST_MEMBER_ADD_INVALID_REASON_TYPE_CONVERTER.serialize(
                    `object`.reason,
                    "reason",
                    true,
                    jsonGenerator
                )
            }
            if (writeStartAndEndObject) {
                jsonGenerator.writeEndObject()
            }
        }

        @JvmStatic
        @Throws(IOException::class)
        fun parseField(
            `object`: JsonTrustedFriendsListMemberAddInvalid,
            fieldName: String,
            jsonParser: JsonParser
        ) {
            // Only reason is recognized; the converter's result overwrites the
            // FailureReason.UNKNOWN default, and every other key is ignored.
            if ("reason".equals(fieldName)) {
                `object`.reason =
                    JSON_TRUSTED_FRIENDS_LIST_MEMBER_ADD_INVALID_REASON_TYPE_CONVERTER.parse(
                        jsonParser
                    )
            }
        }
    }

    @Throws(IOException::class)
    override fun parse(reader: JsonParser): JsonTrustedFriendsListMemberAddInvalid? {
        return _parse(reader)
    }

    @Throws(IOException::class)
    override fun serialize(
        `object`: JsonTrustedFriendsListMemberAddInvalid,
        generator: JsonGenerator,
        singleLine: Boolean
    ) {
        _serialize(`object`, generator, singleLine)
    }
}
