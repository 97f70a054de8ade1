/*
 * Reads and writes a DM media attachment object whose only handled field is media. _parse walks
 * the object's fields and passes each one to parseField, which hands the media value to the API
 * media mapper and ignores other keys. _serialize writes the media, nested under the media field
 * name, only when it has been set.
 */
package com.twitter.dm.search.model.json

import com.bluelinelabs.logansquare.JsonMapper
import com.fasterxml.jackson.core.JsonGenerator
import unnamed.JsonParser
import unnamed.JsonToken
import com.twitter.model.json.core.`JsonApiMedia$$JsonObjectMapper`
import java.io.IOException

class `JsonDMMediaAttachment$$JsonObjectMapper` : JsonMapper<JsonDMMediaAttachment>() {

    @Throws(IOException::class)
    override fun parse(parser: JsonParser): JsonDMMediaAttachment? {
        return _parse(parser)
    }

    @Throws(IOException::class)
    override fun serialize(
        obj: JsonDMMediaAttachment,
        generator: JsonGenerator,
        writeStartAndEnd: Boolean
    ) {
        _serialize(obj,generator, writeStartAndEnd)
    }

    companion object {
        @JvmStatic
        @Throws(IOException::class)
        fun _parse(parser: JsonParser): JsonDMMediaAttachment? {
            val jsondmmediaattachment = JsonDMMediaAttachment()
            if (parser.currentToken == null) {
                parser.nextToken()
            }
            // A missing or non-object value, such as JSON null, is skipped and gives null rather
            // than an attachment with no media.
            if (parser.currentToken != JsonToken.START_OBJECT) {
                parser.skipChildren()
                return null
            }
            while (parser.nextToken() != JsonToken.END_OBJECT) {
                val fieldName = parser.currentName
                parser.nextToken()
                parseField(jsondmmediaattachment, fieldName, parser)
                // Moves past whatever nested content parseField did not consume, including the
                // values of unknown fields, so the loop resumes at the next field name.
                parser.skipChildren()
            }
            return jsondmmediaattachment
        }

        @JvmStatic
        @Throws(IOException::class)
        fun _serialize(
            obj: JsonDMMediaAttachment,
            generator: JsonGenerator,
            writeStartAndEnd: Boolean
        ) {
            if (writeStartAndEnd) {
                generator.writeStartObject()
            }
            // Catching the lateinit access error turns an unset media into an omitted field.
            val media = try {
                obj.media
            } catch (e: UninitializedPropertyAccessException) {
                null
            }
            if (media != null) {
                generator.writeFieldName("media")
                `JsonApiMedia$$JsonObjectMapper`._serialize(media, generator, true)
            }
            if (writeStartAndEnd) {
                generator.writeEndObject()
            }
        }

        @JvmStatic
        @Throws(IOException::class)
        fun parseField(
            obj: JsonDMMediaAttachment,
            fieldName: String?,
            parser: JsonParser
        ) {
            if ("media" == fieldName) {
                obj.media = `JsonApiMedia$$JsonObjectMapper`._parse(parser)
            }
        }
    }
}
