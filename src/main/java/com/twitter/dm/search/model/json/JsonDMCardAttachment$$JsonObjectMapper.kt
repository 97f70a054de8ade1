/*
 * Reads and writes a DM card attachment object whose only handled field is card. _parse walks the
 * object's fields and passes each one to parseField, which hands the card value to the GraphQL
 * card mapper and ignores other keys. _serialize writes the card through that same mapper, nested
 * under the card field name, only when the card has been set.
 */
package com.twitter.dm.search.model.json

import com.bluelinelabs.logansquare.JsonMapper
import com.fasterxml.jackson.core.JsonGenerator
import unnamed.JsonParser
import unnamed.JsonToken
import com.twitter.model.json.card.`JsonGraphQlCard$$JsonObjectMapper`
import java.io.IOException

class `JsonDMCardAttachment$$JsonObjectMapper` : JsonMapper<JsonDMCardAttachment>() {

    @Throws(IOException::class)
    override fun parse(parser: JsonParser): JsonDMCardAttachment? {
        return _parse(parser)
    }

    @Throws(IOException::class)
    override fun serialize(
        obj: JsonDMCardAttachment,
        generator: JsonGenerator,
        writeStartAndEnd: Boolean
    ) {
        _serialize(obj,generator, writeStartAndEnd)
    }

    companion object {
        @JvmStatic
        @Throws(IOException::class)
        fun _parse(parser: JsonParser): JsonDMCardAttachment? {
            val dmcardattachment = JsonDMCardAttachment()
            if (parser.currentToken == null) {
                parser.nextToken()
            }
            // Any token other than START_OBJECT, including JSON null, causes the whole value to be
            // skipped and null to be returned.
            if (parser.currentToken != JsonToken.START_OBJECT) {
                parser.skipChildren()
                return null
            }
            while (parser.nextToken() != JsonToken.END_OBJECT) {
                val fieldName = parser.currentName
                parser.nextToken()
                parseField(dmcardattachment, fieldName, parser)
                parser.skipChildren()
            }
            return dmcardattachment
        }

        @JvmStatic
        @Throws(IOException::class)
        fun _serialize(
            obj: JsonDMCardAttachment,
            generator: JsonGenerator,
            writeStartAndEnd: Boolean
        ) {
            if (writeStartAndEnd) {
                generator.writeStartObject()
            }
            // card is lateinit, and the catch turns an unset card into an omitted field instead of
            // an exception.
            val card = try {
                obj.card
            } catch (e: UninitializedPropertyAccessException) {
                null
            }
            if (card != null) {
                generator.writeFieldName("card")
                // Passing true makes the nested mapper write the card object's own braces after
                // the field name.
                `JsonGraphQlCard$$JsonObjectMapper`._serialize(card, generator, true)
            }
            if (writeStartAndEnd) {
                generator.writeEndObject()
            }
        }

        @JvmStatic
        @Throws(IOException::class)
        fun parseField(
            obj: JsonDMCardAttachment,
            fieldName: String?,
            parser: JsonParser
        ) {
            if ("card" == fieldName) {
                obj.card = `JsonGraphQlCard$$JsonObjectMapper`._parse(parser)
            }
        }
    }
}
