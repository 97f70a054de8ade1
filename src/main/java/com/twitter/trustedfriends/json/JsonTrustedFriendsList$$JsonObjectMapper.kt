package com.twitter.trustedfriends.json

import com.bluelinelabs.logansquare.JsonMapper
import java.io.IOException
import unnamed.l8l
import unnamed.v3l
import unnamed.z5l

class `JsonTrustedFriendsList$$JsonObjectMapper` : JsonMapper<JsonTrustedFriendsList>() {
    companion object {
        @kotlin.jvm.JvmStatic
        @Throws(IOException::class)
        fun _parse(
            jsonParser: z5l
        ): JsonTrustedFriendsList? {
            val instance = JsonTrustedFriendsList()
            if (jsonParser.g() == null) {
                jsonParser.T()
            }
            // Input that is not at START_OBJECT yields null, never a partly filled instance.
            if (jsonParser.g() != l8l.START_OBJECT) {
                jsonParser.U()
                return null
            }
            // Each key goes to parseField, which has no branch for other names. Unknown keys leave
            // the instance unchanged instead of failing the parse.
            while (jsonParser.T() != l8l.END_OBJECT) {
                val fieldName = jsonParser.f()
                jsonParser.T()
                parseField(instance, fieldName, jsonParser)
                jsonParser.U()
            }
            return instance
        }

        @kotlin.jvm.JvmStatic
        @Throws(IOException::class)
        fun _serialize(
            `object`: JsonTrustedFriendsList,
            jsonGenerator: v3l,
            writeStartAndEndObject: Boolean
        ) {
            // The flag comes from serialize's singleLine; false writes only the fields, without
            // the enclosing object start and end.
            if (writeStartAndEndObject) {
                jsonGenerator.c0()
            }
            // These keys must match the names parseField checks, or a serialize-then-parse round
            // trip loses the value.
            jsonGenerator.T("rest_id", `object`.restId)
            jsonGenerator.S("member_count", `object`.memberCount)
            if (writeStartAndEndObject) {
                jsonGenerator.o()
            }
        }

        @kotlin.jvm.JvmStatic
        @Throws(IOException::class)
        fun parseField(
            `object`: JsonTrustedFriendsList,
            fieldName: String,
            jsonParser: z5l
        ) {
            if ("rest_id".equals(fieldName)) {
                // A JSON null is stored as null rather than skipped, which makes build() fail; a
                // missing key keeps the default 0.
                `object`.restId = if (jsonParser.g() != l8l.VALUE_NULL) {
                    jsonParser.H()
                } else {
                    null
                }
            } else if ("member_count".equals(fieldName)) {
                `object`.memberCount = if (jsonParser.g() != l8l.VALUE_NULL) {
                    jsonParser.z()
                } else {
                    null
                }
            }
        }
    }

    @Throws(IOException::class)
    override fun parse(reader: z5l): JsonTrustedFriendsList? {
        return _parse(reader)
    }

    @Throws(IOException::class)
    override fun serialize(`object`: JsonTrustedFriendsList, generator: v3l, singleLine: Boolean) {
        _serialize(`object`, generator, singleLine)
    }
}
