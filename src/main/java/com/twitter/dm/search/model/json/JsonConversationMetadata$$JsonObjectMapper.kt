/*
 * Reads and writes conversation metadata JSON field by field. parse and serialize delegate to the
 * static _parse and _serialize. _parse walks the object's tokens and hands each field value to
 * parseField, which fills the matching property and ignores unknown names. _serialize writes
 * avatar and conversation_type only when they are present, and always writes conversation_id and
 * name.
 */
package com.twitter.dm.search.model.json

import com.bluelinelabs.logansquare.JsonMapper
import com.bluelinelabs.logansquare.LoganSquare
import com.fasterxml.jackson.core.JsonGenerator
import unnamed.JsonParser
import unnamed.JsonToken
import java.io.IOException
import unnamed.SafeEnumAdapter
import unnamed.SizedImageKey

class `JsonConversationMetadata$$JsonObjectMapper` : JsonMapper<JsonConversationMetadata>() {

    /**
     * Handles json parsing of conversation metadata.
     */
    @Throws(IOException::class)
    override fun parse(parser: JsonParser): JsonConversationMetadata? {
        return _parse(parser)
    }

    /**
     * Handles json serialization for conversation metadata.
     */
    @Throws(IOException::class)
    override fun serialize(
        obj: JsonConversationMetadata,
        generator: JsonGenerator,
        writeStartAndEnd: Boolean
    ) {
        _serialize(obj,generator, writeStartAndEnd)
    }

    companion object {
        /**
         * One shared enum converter instance handles conversation_type for both parsing and
         * serializing.
         */
        protected val conversationTypeConverter = SafeEnumAdapter()

        @JvmStatic
        @Throws(IOException::class)
        fun _parse(parser: JsonParser): JsonConversationMetadata? {
            val metadata = JsonConversationMetadata()
            // A parser that has not been advanced yet has no current token, so it is moved onto
            // the first token before the START_OBJECT check.
            if (parser.currentToken == null) {
                parser.nextToken()
            }
            // Any value that is not an object, JSON null included, is skipped whole and yields
            // null instead of an empty metadata object.
            if (parser.currentToken != JsonToken.START_OBJECT) {
                parser.skipChildren()
                return null
            }
            while (parser.nextToken() != JsonToken.END_OBJECT) {
                val fieldName = parser.currentName
                parser.nextToken()
                parseField(metadata, fieldName, parser)
                // Skips any nested content that parseField left unread, including the values of
                // unknown fields, so the next nextToken lands on a field name or on END_OBJECT.
                parser.skipChildren()
            }
            return metadata
        }

        @JvmStatic
        @Throws(IOException::class)
        fun _serialize(
            obj: JsonConversationMetadata,
            generator: JsonGenerator,
            writeStartAndEnd: Boolean
        ) {
            if (writeStartAndEnd) {
                generator.writeStartObject()
            }
            if (obj.avatar != null) {
                LoganSquare.typeConverterFor(SizedImageKey::class.java).serialize(obj.avatar, "avatar", true, generator)
            }
            // conversationId is lateinit and is read without a guard, so it must be set before
            // serializing.
            generator.writeStringField("conversation_id", obj.conversationId)
            // Reading an unset lateinit property throws UninitializedPropertyAccessException, and
            // catching it turns a missing conversation type into an omitted field.
            val conversationType = try {
                obj.conversationType
            } catch (e: UninitializedPropertyAccessException) {
                null
            }
            if (conversationType != null) {
                conversationTypeConverter.serialize(conversationType, "conversation_type", true, generator)
            }
            generator.writeStringField("name", obj.name)
            if (writeStartAndEnd) {
                generator.writeEndObject()
            }
        }

        @JvmStatic
        @Throws(IOException::class)
        fun parseField(
            obj: JsonConversationMetadata,
            fieldName: String?,
            parser: JsonParser
        ) {
            if ("avatar" == fieldName) {
                obj.avatar = LoganSquare.typeConverterFor(SizedImageKey::class.java).parse(parser)
            } else if ("conversation_id" == fieldName) {
                obj.conversationId = parser.getValueAsString(null)
            } else if ("conversation_type" == fieldName) {
                obj.conversationType = conversationTypeConverter.parse(parser)
            } else if ("name" == fieldName) {
                obj.name = parser.getValueAsString(null)
            }
        }
    }
}
