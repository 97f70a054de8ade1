/*
 * Reads and writes a DM message search event detail object with a nested dm message and a numeric
 * message_id. _parse walks the object's fields and passes each value to parseField, which hands dm
 * to the JsonMessageSearchDm mapper and reads message_id as a long, skipping other keys.
 * _serialize writes dm only when it is present and always writes message_id.
 */
package com.twitter.dm.search.model.json

import com.bluelinelabs.logansquare.JsonMapper
import com.fasterxml.jackson.core.JsonGenerator
import unnamed.JsonParser
import unnamed.JsonToken
import java.io.IOException

class `JsonDMMessageSearchEventDetail$$JsonObjectMapper` : JsonMapper<JsonDMMessageSearchEventDetail>() {

    @Throws(IOException::class)
    override fun parse(parser: JsonParser): JsonDMMessageSearchEventDetail? {
        return _parse(parser)
    }

    @Throws(IOException::class)
    override fun serialize(
        obj: JsonDMMessageSearchEventDetail,
        generator: JsonGenerator,
        writeStartAndEnd: Boolean
    ) {
        _serialize(obj,generator, writeStartAndEnd)
    }

    companion object {
        @JvmStatic
        @Throws(IOException::class)
        fun _parse(parser: JsonParser): JsonDMMessageSearchEventDetail? {
            val jsondmmessageseacheventdetail = JsonDMMessageSearchEventDetail()
            if (parser.currentToken == null) {
                parser.nextToken()
            }
            if (parser.currentToken != JsonToken.START_OBJECT) {
                parser.skipChildren()
                return null
            }
            while (parser.nextToken() != JsonToken.END_OBJECT) {
                val fieldName = parser.currentName
                parser.nextToken()
                parseField(jsondmmessageseacheventdetail, fieldName, parser)
                parser.skipChildren()
            }
            return jsondmmessageseacheventdetail
        }

        @JvmStatic
        @Throws(IOException::class)
        fun _serialize(
            obj: JsonDMMessageSearchEventDetail,
            generator: JsonGenerator,
            writeStartAndEnd: Boolean
        ) {
            if (writeStartAndEnd) {
                generator.writeStartObject()
            }
            if (obj.dm != null) {
                generator.writeFieldName("dm")
                // The nested mapper is given true so it writes the dm object's own braces.
                `JsonMessageSearchDm$$JsonObjectMapper`._serialize(obj.dm, generator, true)
            }
            // message_id is written unconditionally, and the !! makes serialization throw when
            // messageId is null, so it must be set before serializing.
            generator.writeNumberField("message_id", obj.messageId!!)
            if (writeStartAndEnd) {
                generator.writeEndObject()
            }
        }

        @JvmStatic
        @Throws(IOException::class)
        fun parseField(
            obj: JsonDMMessageSearchEventDetail,
            fieldName: String?,
            parser: JsonParser
        ) {
            if ("dm" == fieldName) {
                obj.dm = `JsonMessageSearchDm$$JsonObjectMapper`._parse(parser)
            } else if ("message_id" == fieldName) {
                // JSON null leaves messageId null. Any other token is read through valueAsLong, so
                // a numeric string such as "42" also gives 42.
                obj.messageId = if (parser.currentToken == JsonToken.VALUE_NULL) null else parser.valueAsLong
            }
        }
    }
}
