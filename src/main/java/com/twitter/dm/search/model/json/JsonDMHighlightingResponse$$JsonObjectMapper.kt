/*
 * Reads and writes the highlighting object, whose only handled field is query_tokens, a JSON array
 * of strings. _parse walks the object's fields and passes each value to parseField, which builds
 * the token list. _serialize writes the list back as an array, and other keys are skipped when
 * parsing.
 */
package com.twitter.dm.search.model.json

import com.bluelinelabs.logansquare.JsonMapper
import com.fasterxml.jackson.core.JsonGenerator
import unnamed.JsonParser
import unnamed.JsonToken

import java.io.IOException
import java.util.ArrayList
import java.util.function.Consumer

class `JsonDMHighlightingResponse$$JsonObjectMapper` : JsonMapper<JsonDMHighlightingResponse>() {

    @Throws(IOException::class)
    override fun parse(parser: JsonParser): JsonDMHighlightingResponse? {
        return _parse(parser)
    }

    @Throws(IOException::class)
    override fun serialize(
        `object`: JsonDMHighlightingResponse,
        generator: JsonGenerator,
        writeStartAndEnd: Boolean
    ) {
        _serialize(`object`, generator, writeStartAndEnd)
    }

    companion object {
        @JvmStatic
        @Throws(IOException::class)
        fun _parse(parser: JsonParser): JsonDMHighlightingResponse? {
            val jsondmhighlightingresponse = JsonDMHighlightingResponse()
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
                parseField(jsondmhighlightingresponse, fieldName, parser)
                parser.skipChildren()
            }
            return jsondmhighlightingresponse
        }

        @JvmStatic
        @Throws(IOException::class)
        fun _serialize(
            `object`: JsonDMHighlightingResponse,
            generator: JsonGenerator,
            writeStartAndEnd: Boolean
        ) {
            if (writeStartAndEnd) {
                generator.writeStartObject()
            }
            val list = `object`.queryTokens
            // A null list omits the field, while an empty list writes query_tokens as [].
            if (list != null) {
                generator.writeFieldName("query_tokens")
                generator.writeStartArray()
                list.forEach(
                    Consumer { value: String? -> generator.writeString(value) })
                generator.writeEndArray()
            }
            if (writeStartAndEnd) {
                generator.writeEndObject()
            }
        }

        @JvmStatic
        @Throws(IOException::class)
        fun parseField(
            `object`: JsonDMHighlightingResponse,
            fieldName: String?,
            parser: JsonParser
        ) {
            if ("query_tokens" == fieldName) {
                // Any value that is not an array, such as null or a single string, clears
                // queryTokens rather than being turned into a one-element list.
                if (parser.currentToken == JsonToken.START_ARRAY) {
                    val arrayList = ArrayList<String>()
                    // Reads element tokens one by one until END_ARRAY, which leaves the parser on
                    // the end of the array for the caller's skipChildren.
                    while (parser.nextToken() != JsonToken.END_ARRAY) {
                        val v: String? = parser.getValueAsString(null)
                        // Elements that give no string, such as JSON null, are dropped, so ["a",
                        // null, "b"] becomes the two-item list ["a", "b"].
                        if (v != null) {
                            arrayList.add(v)
                        }
                    }
                    // The new list replaces any earlier value, so a repeated query_tokens key
                    // keeps only the last array.
                    `object`.queryTokens = arrayList
                } else {
                    `object`.queryTokens = null
                }
            }
        }
    }
}
