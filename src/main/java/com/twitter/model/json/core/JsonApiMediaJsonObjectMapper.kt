/*
 * Reads and writes JsonApiMedia as a snake_case JSON object. _parse walks the keys, and parseField
 * dispatches them: cta to the call-to-action mapper, is360 as a boolean, media_availability
 * through the registered LoganSquare converter, media_id and media_key as strings, and media_info
 * through one shared MediaInfoConverter. _serialize writes the same keys, leaving out cta and
 * media_availability when null and media_info when it was never set.
 */
package com.twitter.model.json.core

import com.bluelinelabs.logansquare.JsonMapper
import com.bluelinelabs.logansquare.LoganSquare
import java.io.IOException
import unnamed.JsonGenerator
import unnamed.JsonParser
import unnamed.JsonToken
import unnamed.MediaAvailability
import unnamed.MediaInfoConverter

/**
 * JsonMapper for JsonApiMedia
 */
class `JsonApiMedia$$JsonObjectMapper` : JsonMapper<JsonApiMedia>() {

    @Throws(IOException::class)
    override fun parse(parser: JsonParser): JsonApiMedia? {
        return _parse(parser)
    }

    @Throws(IOException::class)
    override fun serialize(`object`: JsonApiMedia, jsonGenerator: JsonGenerator, writeStartAndEnd: Boolean) {
        _serialize(`object`, jsonGenerator, writeStartAndEnd)
    }

    companion object {

        /**
         * A single instance serves every parse and serialize of media_info, matching the converter
         * named on the field.
         */
        @JvmField
        protected val API_MEDIA_INFO_TYPE_CONVERTER = MediaInfoConverter()

        @JvmStatic
        @Throws(IOException::class)
        fun _parse(parser: JsonParser): JsonApiMedia? {
            val instance = JsonApiMedia()
            // A parser that has read nothing yet is advanced once onto the first token.
            if (parser.getCurrentToken() == null) {
                parser.nextToken()
            }

            // A value that is not an object is skipped and gives null; toModel is then never
            // reached for it.
            if (parser.getCurrentToken() != JsonToken.START_OBJECT) {
                parser.skipChildren()
                return null
            }

            while (parser.nextToken() !== JsonToken.END_OBJECT) {
                val fieldName = parser.getCurrentName()

                // Step from the key onto its value before dispatching.
                parser.nextToken()

                parseField(instance, fieldName, parser)

                // Passes over any object or array left under the parser, such as an unknown key's
                // value, so the loop resumes at the next key.
                parser.skipChildren()
            }

            return instance
        }

        @JvmStatic
        @Throws(IOException::class)
        fun parseField(obj: JsonApiMedia, fieldName: String?, jsonParser: JsonParser) {
            if ("cta".equals(fieldName)) {
                // Calls the call-to-action mapper's static _parse directly, which yields null when
                // the value is not an object.
                obj.callToActions = `JsonMediaCallToActions$$JsonObjectMapper`._parse(jsonParser)
            } else if ("is360".equals(fieldName)) {
                obj.isThreeSixty = jsonParser.getValueAsBoolean()
            } else if ("media_availability".equals(fieldName)) {
                obj.mediaAvailability =
                    LoganSquare.typeConverterFor(MediaAvailability::class.java).parse(jsonParser)
            } else if ("media_id".equals(fieldName)) {
                obj.mediaId = jsonParser.getValueAsString(null)
            } else if ("media_info".equals(fieldName)) {
                // The shared converter decides which media info form to build from the value.
                obj.mediaInfo = API_MEDIA_INFO_TYPE_CONVERTER.parse(jsonParser)
            } else if ("media_key".equals(fieldName)) {
                obj.mediaKey = jsonParser.getValueAsString(null)
            }
        }

        @JvmStatic
        @Throws(IOException::class)
        fun _serialize(`object`: JsonApiMedia, jsonGenerator: JsonGenerator, writeStartAndEnd: Boolean) {
            if (writeStartAndEnd) {
                jsonGenerator.writeStartObject()
            }

            if (`object`.callToActions != null) {
                // The key is written first because the nested _serialize with true writes only the
                // braces and their contents, not a field name.
                jsonGenerator.writeFieldName("cta")
                `JsonMediaCallToActions$$JsonObjectMapper`._serialize(`object`.callToActions!!, jsonGenerator, true)
            }

            // Written even when false, unlike the nullable fields.
            jsonGenerator.writeBooleanField("is360", `object`.isThreeSixty)

            if (`object`.mediaAvailability != null) {
                LoganSquare.typeConverterFor(MediaAvailability::class.java).serialize(`object`.mediaAvailability, "media_availability", true, jsonGenerator)
            }

            jsonGenerator.writeStringField("media_id", `object`.mediaId)

            // Reading the lateinit field before it is set throws
            // UninitializedPropertyAccessException; catching it turns that case into null, so an
            // instance without media_info serializes without the key.
            val mediaInfo = try {
                `object`.mediaInfo
            } catch (e: UninitializedPropertyAccessException) {
                null
            }
            if (mediaInfo != null) {
                API_MEDIA_INFO_TYPE_CONVERTER.serialize(mediaInfo, "media_info", true, jsonGenerator)
            }

            jsonGenerator.writeStringField("media_key", `object`.mediaKey)

            if (writeStartAndEnd) {
                jsonGenerator.writeEndObject()
            }
        }
    }
}
