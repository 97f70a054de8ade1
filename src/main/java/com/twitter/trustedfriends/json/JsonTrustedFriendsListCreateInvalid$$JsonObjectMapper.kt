package com.twitter.trustedfriends.json

import com.bluelinelabs.logansquare.JsonMapper
import java.io.IOException
import unnamed.MaxListsExceededInfo
import unnamed.l8l
import unnamed.v3l
import unnamed.z5l

class `JsonTrustedFriendsListCreateInvalid$$JsonObjectMapper` : JsonMapper<JsonTrustedFriendsListCreateInvalid>() {
    companion object {
        /**
         * One converter instance is shared by every parse and serialize call for the reason field.
         */
        @JvmField
        protected val JSON_TRUSTED_FRIENDS_LIST_CREATE_INVALID_REASON_TYPE_CONVERTER =
            MaxListsExceededInfo()

        @JvmStatic
        @Throws(IOException::class)
        fun _parse(
            jsonParser: z5l
        ): JsonTrustedFriendsListCreateInvalid? {
            val instance = JsonTrustedFriendsListCreateInvalid()
            if (jsonParser.g() == null) {
                jsonParser.T()
            }
            // Input that is not at START_OBJECT yields null, never a partly filled instance.
            if (jsonParser.g() != l8l.START_OBJECT) {
                jsonParser.U()
                return null
            }
            // Keys other than reason match no branch in parseField and are ignored.
            while (jsonParser.T() != l8l.END_OBJECT) {
                val fieldName = jsonParser.f()
                jsonParser.T()
                parseField(instance, fieldName, jsonParser)
                jsonParser.U()
            }
            return instance
        }

        @JvmStatic
        @Throws(IOException::class)
        fun _serialize(
            `object`: JsonTrustedFriendsListCreateInvalid,
            jsonGenerator: v3l,
            writeStartAndEndObject: Boolean
        ) {
            if (writeStartAndEndObject) {
                jsonGenerator.c0()
            }
            if (`object`.reason != null) {
                // The converter writes under "reason", the same key parseField matches, so the
                // value survives a round trip.
                JSON_TRUSTED_FRIENDS_LIST_CREATE_INVALID_REASON_TYPE_CONVERTER.serialize(
                    `object`.reason,
                    "reason",
                    true,
                    jsonGenerator
                )
            }
            if (writeStartAndEndObject) {
                jsonGenerator.o()
            }
        }

        @JvmStatic
        @Throws(IOException::class)
        fun parseField(
            `object`: JsonTrustedFriendsListCreateInvalid,
            fieldName: String,
            jsonParser: z5l
        ) {
            // Reading goes entirely through the converter; unlike the list mapper, no VALUE_NULL
            // check is made here.
            if ("reason".equals(fieldName)) {
                `object`.reason =
                    JSON_TRUSTED_FRIENDS_LIST_CREATE_INVALID_REASON_TYPE_CONVERTER.parse(
                        jsonParser
                    )
            }
        }
    }

    @Throws(IOException::class)
    override fun parse(reader: z5l): JsonTrustedFriendsListCreateInvalid? {
        return _parse(reader)
    }

    @Throws(IOException::class)
    override fun serialize(
        `object`: JsonTrustedFriendsListCreateInvalid,
        generator: v3l,
        singleLine: Boolean
    ) {
        _serialize(`object`, generator, singleLine)
    }
}
