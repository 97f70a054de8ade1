/*
 * Reads and writes JsonInteractiveTextEntity for LoganSquare with the same field loop as the other
 * mappers. _parse steps through the object and passes each field name to parseField, which fills
 * the matching property, and _serialize writes the properties back under the same keys. The nested
 * target value goes through the LoganSquare type converter registered for Destination, so its JSON
 * shape is decided by that converter.
 */
package com.twitter.model.json.core

import com.bluelinelabs.logansquare.JsonMapper
import com.bluelinelabs.logansquare.LoganSquare
import java.io.IOException
import unnamed.Destination
import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.core.JsonToken

class `JsonInteractiveTextEntity$$JsonObjectMapper` : JsonMapper<JsonInteractiveTextEntity>() {

    companion object {
        @JvmStatic
        @Throws(IOException::class)
        fun _parse(jsonParser2: JsonParser): JsonInteractiveTextEntity? {
            val instance: JsonInteractiveTextEntity = JsonInteractiveTextEntity()
            if (jsonParser2.getCurrentToken() == null) {
                jsonParser2.nextToken()
            }
            if (jsonParser2.getCurrentToken() !== JsonToken.START_OBJECT) {
                jsonParser2.skipChildren()
                return null
            }
            while (jsonParser2.nextToken() !== JsonToken.END_OBJECT) {
                val textValue = jsonParser2.getCurrentName()
                jsonParser2.nextToken()
                parseField(instance, textValue, jsonParser2)
                // Skips over the value of any key that parseField did not consume, such as an
                // unknown nested object.
                jsonParser2.skipChildren()
            }
            return instance
        }

        @JvmStatic
        @Throws(IOException::class)
        fun _serialize(jsonInteractiveTextEntity: JsonInteractiveTextEntity, jsonGenerator: JsonGenerator, addStartObject: Boolean) {
            if (addStartObject) {
                jsonGenerator.writeStartObject()
            }
            // This field is written even when color is null, giving "color_v2": null, while the
            // numeric fields below are left out entirely when null.
            jsonGenerator.writeStringField("color_v2", jsonInteractiveTextEntity.color)
            jsonInteractiveTextEntity.id?.let { jsonGenerator.writeNumberField("id", it) }
            jsonInteractiveTextEntity.indexEnd?.let { jsonGenerator.writeNumberField("index_end", it) }
            jsonInteractiveTextEntity.indexStart?.let { jsonGenerator.writeNumberField("index_start", it) }
            val destination = jsonInteractiveTextEntity.target
            if (destination != null) {
                // true lets the converter write the "target" field name itself before the value.
                LoganSquare.typeConverterFor(Destination::class.java).serialize(destination, "target", true, jsonGenerator)
            }
            if (addStartObject) {
                jsonGenerator.writeEndObject()
            }
        }

        @JvmStatic
        @Throws(IOException::class)
        fun parseField(jsonInteractiveTextEntity: JsonInteractiveTextEntity, fieldName: String, jsonParser2: JsonParser) {
            if ("color_v2" == fieldName) {
                // getValueAsString(null) gives null when the value is JSON null, an object or an
                // array; numbers and booleans come back as their text.
                jsonInteractiveTextEntity.color = jsonParser2.getValueAsString(null)
            } else if ("id" == fieldName) {
                // An explicit JSON null keeps the property null; otherwise getValueAsInt coerces
                // the value, so a non-numeric string such as "abc" becomes 0 instead of failing.
                jsonInteractiveTextEntity.id = (if (jsonParser2.getCurrentToken() !== JsonToken.VALUE_NULL) Integer.valueOf(jsonParser2.getValueAsInt()) else null)
            } else if ("index_end" == fieldName) {
                jsonInteractiveTextEntity.indexEnd = (if (jsonParser2.getCurrentToken() !== JsonToken.VALUE_NULL) Integer.valueOf(jsonParser2.getValueAsInt()) else null)
            } else if ("index_start" == fieldName) {
                jsonInteractiveTextEntity.indexStart = (if (jsonParser2.getCurrentToken() !== JsonToken.VALUE_NULL) Integer.valueOf(jsonParser2.getValueAsInt()) else null)
            } else if ("target" == fieldName) {
                // The converter's result is stored as it is, so a null from it leaves target null.
                jsonInteractiveTextEntity.target = LoganSquare.typeConverterFor(Destination::class.java).parse(jsonParser2) as Destination?
            }
        }
    }

    @Throws(IOException::class)
    override fun parse(jsonParser2: JsonParser): JsonInteractiveTextEntity? {
        return _parse(jsonParser2)
    }

    @Throws(IOException::class)
    override fun serialize(jsonInteractiveTextEntity: JsonInteractiveTextEntity, jsonGenerator: JsonGenerator, addStartObject: Boolean) {
        _serialize(jsonInteractiveTextEntity, jsonGenerator, addStartObject)
    }
}
