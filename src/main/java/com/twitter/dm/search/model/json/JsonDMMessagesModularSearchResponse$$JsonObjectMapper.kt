/*
 * Reads and writes the DM message search result object with its dm_event and highlighting fields.
 * _parse creates an empty response, walks the object's fields and hands each value to parseField.
 * dm_event is read through the shared MessageJsonParser in the companion, highlighting through
 * LoganSquare's registered DmHighlighting converter, and unknown keys are skipped. _serialize
 * writes each field only when it is non-null, so absent values are left out instead of written as
 * JSON null.
 */
package com.twitter.dm.search.model.json

import com.bluelinelabs.logansquare.JsonMapper
import com.bluelinelabs.logansquare.LoganSquare
import com.fasterxml.jackson.core.JsonGenerator
import unnamed.JsonParser
import unnamed.JsonToken
import java.io.IOException
import unnamed.DmHighlighting
import unnamed.MessageJsonParser

class `JsonDMMessagesModularSearchResponse$$JsonObjectMapper` : JsonMapper<JsonDMMessagesModularSearchResponse>() {

    @Throws(IOException::class)
    override fun parse(parser: JsonParser): JsonDMMessagesModularSearchResponse? {
        return _parse(parser)
    }

    @Throws(IOException::class)
    override fun serialize(
        obj: JsonDMMessagesModularSearchResponse,
        generator: JsonGenerator,
        writeStartAndEnd: Boolean
    ) {
        _serialize(obj,generator, writeStartAndEnd)
    }

    companion object {
        /**
         * A single converter instance is reused by every parse and serialize call.
         */
        protected val messageInfoConverter = MessageJsonParser()

        @JvmStatic
        @Throws(IOException::class)
        fun _parse(parser: JsonParser): JsonDMMessagesModularSearchResponse? {
            val jsondmmessagesmodularsearchresponse = JsonDMMessagesModularSearchResponse()
            // A fresh parser has no current token, so it is advanced before checking for
            // START_OBJECT.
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
                parseField(jsondmmessagesmodularsearchresponse, fieldName, parser)
                // Skipping here keeps the loop aligned when a converter leaves part of a nested
                // value unread or when the field is unknown.
                parser.skipChildren()
            }
            return jsondmmessagesmodularsearchresponse
        }

        @JvmStatic
        @Throws(IOException::class)
        fun _serialize(
            obj: JsonDMMessagesModularSearchResponse,
            generator: JsonGenerator,
            writeStartAndEnd: Boolean
        ) {
            if (writeStartAndEnd) {
                generator.writeStartObject()
            }
            if (obj.dmEvent != null) {
                messageInfoConverter.serialize(obj.dmEvent, "dm_event", true, generator)
            }
            if (obj.highlighting != null) {
                LoganSquare.typeConverterFor(DmHighlighting::class.java).serialize(obj.highlighting, "highlighting", true, generator)
            }
            if (writeStartAndEnd) {
                generator.writeEndObject()
            }
        }

        @JvmStatic
        @Throws(IOException::class)
        fun parseField(
            obj: JsonDMMessagesModularSearchResponse,
            fieldName: String?,
            parser: JsonParser
        ) {
            if ("dm_event" == fieldName) {
                obj.dmEvent = messageInfoConverter.parse(parser)
            } else if ("highlighting" == fieldName) {
                // A repeated key overwrites the earlier value, so the last occurrence wins.
                obj.highlighting = LoganSquare.typeConverterFor(DmHighlighting::class.java).parse(parser)
            }
        }
    }
}
