/*
 * Reads and writes the group conversation search result object with its dm_convo_search and
 * highlighting fields. _parse creates an empty response, walks the object's fields and hands each
 * value to parseField. dm_convo_search goes through the shared ResponseJsonParser instance in the
 * companion, highlighting goes through the converter LoganSquare registers for DmHighlighting, and
 * any other key is skipped. _serialize writes each of the two fields only when it is non-null, so
 * a null field is omitted rather than written as JSON null.
 */
package com.twitter.dm.search.model.json

import com.bluelinelabs.logansquare.JsonMapper
import com.bluelinelabs.logansquare.LoganSquare
import com.fasterxml.jackson.core.JsonGenerator
import unnamed.JsonParser
import unnamed.JsonToken
import java.io.IOException
import unnamed.DmHighlighting
import unnamed.ResponseJsonParser

class `JsonDMGroupsModularSearchResponse$$JsonObjectMapper` : JsonMapper<JsonDMGroupsModularSearchResponse>() {

    @Throws(IOException::class)
    override fun parse(parser: JsonParser): JsonDMGroupsModularSearchResponse? {
        return _parse(parser)
    }

    @Throws(IOException::class)
    override fun serialize(
        obj: JsonDMGroupsModularSearchResponse,
        generator: JsonGenerator,
        writeStartAndEnd: Boolean
    ) {
        _serialize(obj,generator, writeStartAndEnd)
    }

    companion object {
        /**
         * One converter instance serves every parse and serialize call of this mapper.
         */
        protected val groupTypeConverter = ResponseJsonParser()

        @JvmStatic
        @Throws(IOException::class)
        fun _parse(parser: JsonParser): JsonDMGroupsModularSearchResponse? {
            val dmgroupsmodularsearchresponse = JsonDMGroupsModularSearchResponse()
            if (parser.currentToken == null) {
                parser.nextToken()
            }
            if (parser.currentToken != JsonToken.START_OBJECT) {
                parser.skipChildren()
                // Returning null rather than an empty response lets a missing or non-object value
                // be told apart from an object with no fields.
                return null
            }
            while (parser.nextToken() != JsonToken.END_OBJECT) {
                val fieldName = parser.currentName
                parser.nextToken()
                parseField(dmgroupsmodularsearchresponse, fieldName, parser)
                parser.skipChildren()
            }
            return dmgroupsmodularsearchresponse
        }

        @JvmStatic
        @Throws(IOException::class)
        fun _serialize(
            obj: JsonDMGroupsModularSearchResponse,
            generator: JsonGenerator,
            writeStartAndEnd: Boolean
        ) {
            if (writeStartAndEnd) {
                generator.writeStartObject()
            }
            if (obj.dmConvoSearch != null) {
                // The true flag asks the converter to write the dm_convo_search field name before
                // the value.
                groupTypeConverter.serialize(obj.dmConvoSearch, "dm_convo_search", true, generator)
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
            obj: JsonDMGroupsModularSearchResponse,
            fieldName: String?,
            parser: JsonParser
        ) {
            if ("dm_convo_search" == fieldName) {
                obj.dmConvoSearch = groupTypeConverter.parse(parser)
            } else if ("highlighting" == fieldName) {
                obj.highlighting = LoganSquare.typeConverterFor(DmHighlighting::class.java).parse(parser)
            }
        }
    }
}
