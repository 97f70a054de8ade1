/*
 * Converts JSON objects to and from JsonTrustedFriendsListMemberRemoveSuccess, reading and writing
 * the "trusted_friends_list" and "user_results" keys through LoganSquare type converters fetched
 * on every call. Both overrides delegate to the companion's static functions. _parse moves through
 * the fields of one object and hands each field name, with the parser on its value, to parseField.
 * parseField sets the matching property and silently ignores any other key, so extra keys in a
 * response are harmless.
 */
package com.twitter.trustedfriends.json

import com.bluelinelabs.logansquare.JsonMapper
import com.bluelinelabs.logansquare.LoganSquare
import unnamed.JsonGenerator
import unnamed.JsonParser
import unnamed.JsonToken
import unnamed.TrustedFriendsList
import unnamed.TwitterRequest

class `JsonTrustedFriendsListMemberRemoveSuccess$$JsonObjectMapper` : JsonMapper<JsonTrustedFriendsListMemberRemoveSuccess>() {
    override fun parse(jp: JsonParser): JsonTrustedFriendsListMemberRemoveSuccess? {
        return _parse(jp)
    }

    override fun serialize(
        `object`: JsonTrustedFriendsListMemberRemoveSuccess,
        jsonGenerator: JsonGenerator,
        writeStartAndEnd: Boolean
    ) {
        _serialize(`object`, jsonGenerator, writeStartAndEnd)
    }

    companion object {
        @JvmStatic
        fun _parse(jp: JsonParser): JsonTrustedFriendsListMemberRemoveSuccess? {
            val instance = JsonTrustedFriendsListMemberRemoveSuccess()
            // A fresh parser has no current token yet, so it is advanced once before the object
            // check.
            if (jp.getCurrentToken() == null) {
                jp.nextToken()
            }
            // A top-level value that is not an object, such as a JSON null or an array, is skipped
            // entirely and the method returns null.
            if (jp.getCurrentToken() != JsonToken.START_OBJECT) {
                jp.skipChildren()
                return null
            }
            while (jp.nextToken() != JsonToken.END_OBJECT) {
                val fieldName = jp.getCurrentName()
                jp.nextToken()
                parseField(instance, fieldName, jp)
                // Moves past whatever remains of a nested value that parseField did not read, so
                // the next nextToken lands on a field name or the closing brace.
                jp.skipChildren()
            }
            return instance
        }

        @JvmStatic
        fun _serialize(
            `object`: JsonTrustedFriendsListMemberRemoveSuccess,
            jsonGenerator: JsonGenerator,
            writeStartAndEnd: Boolean
        ) {
            // Callers embedding these fields inside their own object pass false and write the
            // braces themselves.
            if (writeStartAndEnd) {
                jsonGenerator.writeStartObject()
            }
            // A null property is omitted instead of being written as JSON null.
            if (`object`.trustedFriendsList != null) {
                LoganSquare.typeConverterFor(
                    TrustedFriendsList::class.java
                ).serialize(`object`.trustedFriendsList, "trusted_friends_list", true, jsonGenerator)
            }
            if (`object`.userResults != null) {
                LoganSquare.typeConverterFor(TwitterRequest::class.java).serialize(
                    `object`.userResults,
                    "user_results",
                    true,
                    jsonGenerator
                )
            }
            if (writeStartAndEnd) {
                jsonGenerator.writeEndObject()
            }
        }

        @JvmStatic
        fun parseField(
            instance: JsonTrustedFriendsListMemberRemoveSuccess,
            fieldName: String?,
            jp: JsonParser?
        ) {
            if ("trusted_friends_list" == fieldName) {
                instance.trustedFriendsList = LoganSquare.typeConverterFor(
                    TrustedFriendsList::class.java
                ).parse(jp)
            } else if ("user_results" == fieldName) {
                instance.userResults = LoganSquare.typeConverterFor(TwitterRequest::class.java).parse(jp)
            }
        }
    }
}
