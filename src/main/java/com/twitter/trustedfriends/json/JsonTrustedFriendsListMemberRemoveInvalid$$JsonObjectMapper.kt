/*
 * Converts JSON objects to and from JsonTrustedFriendsListMemberRemoveInvalid, whose only key,
 * "reason", is read and written through one shared InvalidReasonMap instance. The instance methods
 * forward to the companion's static functions. _parse visits each field of an object and passes
 * the parser, already on the value, to parseField, which handles "reason" and ignores every other
 * key.
 */
package com.twitter.trustedfriends.json

import com.bluelinelabs.logansquare.JsonMapper
import unnamed.InvalidReasonMap
import unnamed.JsonGenerator
import unnamed.JsonParser
import unnamed.JsonToken

class `JsonTrustedFriendsListMemberRemoveInvalid$$JsonObjectMapper` : JsonMapper<JsonTrustedFriendsListMemberRemoveInvalid>() {
    override fun parse(jp: JsonParser): JsonTrustedFriendsListMemberRemoveInvalid? {
        return _parse(jp)
    }

    override fun serialize(
        `object`: JsonTrustedFriendsListMemberRemoveInvalid,
        jsonGenerator: JsonGenerator,
        writeStartAndEnd: Boolean
    ) {
        _serialize(`object`, jsonGenerator, writeStartAndEnd)
    }

    companion object {
        @JvmStatic
        fun _parse(jp: JsonParser): JsonTrustedFriendsListMemberRemoveInvalid? {
            // Created before the token check, so an object without "reason" returns an instance
            // holding StatusReason.UNKNOWN.
            val instance = JsonTrustedFriendsListMemberRemoveInvalid()
            if (jp.getCurrentToken() == null) {
                jp.nextToken()
            }
            // A value that is not an object, including a JSON null, is skipped and gives null
            // rather than a default instance.
            if (jp.getCurrentToken() != JsonToken.START_OBJECT) {
                jp.skipChildren()
                return null
            }
            while (jp.nextToken() != JsonToken.END_OBJECT) {
                val fieldName = jp.getCurrentName()
                jp.nextToken()
                parseField(instance, fieldName, jp)
                // Skips any nested value that parseField left unread, so an unknown key holding an
                // object or array does not throw the loop off its field names.
                jp.skipChildren()
            }
            return instance
        }

        @JvmStatic
        fun _serialize(
            `object`: JsonTrustedFriendsListMemberRemoveInvalid,
            jsonGenerator: JsonGenerator,
            writeStartAndEnd: Boolean
        ) {
            // With writeStartAndEnd false, the field is written into an object the caller has
            // already opened.
            if (writeStartAndEnd) {
                jsonGenerator.writeStartObject()
            }
            if (`object`.reason != null) {
                JSON_TRUSTED_FRIENDS_LIST_MEMBER_REMOVE_INVALID_REASON_TYPE_CONVERTER.serialize(
                    `object`.reason,
                    "reason",
                    true,
                    jsonGenerator
                )
            }
            if (writeStartAndEnd) {
                jsonGenerator.writeEndObject()
            }
        }

        /**
         * Created once with the companion and shared by parseField and _serialize instead of being
         * looked up on each call.
         */
        @JvmField
        protected val JSON_TRUSTED_FRIENDS_LIST_MEMBER_REMOVE_INVALID_REASON_TYPE_CONVERTER = InvalidReasonMap()

        @JvmStatic
        fun parseField(
            instance: JsonTrustedFriendsListMemberRemoveInvalid,
            fieldName: String?,
            jp: JsonParser?
        ) {
            if ("reason" == fieldName) {
                // Whatever the converter returns replaces the default reason.
                instance.reason = JSON_TRUSTED_FRIENDS_LIST_MEMBER_REMOVE_INVALID_REASON_TYPE_CONVERTER.parse(jp)
            }
        }
    }
}
