/*
 * Maps JsonScreenRotationSignal to and from a JSON object whose rotation value passes through a
 * RotationStringConverter, using Jackson's streaming parser and generator. parse and serialize
 * forward to the companion's static functions. _parse walks the object and lets parseField turn
 * the rotation value into a Rotation through the converter. _serialize hands the rotation to the
 * same converter so that reading and writing use one format.
 */
package com.twitter.ml.models.json.di.app.signals

import com.bluelinelabs.logansquare.JsonMapper
import java.io.IOException
import unnamed.RotationStringConverter
import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.core.JsonToken

class `JsonScreenRotationSignal$$JsonObjectMapper` : JsonMapper<JsonScreenRotationSignal>() {
    @Throws(IOException::class)
    override fun parse(reader: JsonParser): JsonScreenRotationSignal? {
        return `JsonScreenRotationSignal$$JsonObjectMapper`._parse(reader)
    }

    @Throws(IOException::class)
    override fun serialize(`object`: JsonScreenRotationSignal?, generator: JsonGenerator, writeStartAndEnd: Boolean) {
        `JsonScreenRotationSignal$$JsonObjectMapper`._serialize(`object`, generator, writeStartAndEnd)
    }

    companion object {
        /**
         * A single converter instance, shared by parseField and _serialize.
         */
        @JvmField
        protected val JSON_SCREEN_ROTATION = RotationStringConverter()

        @JvmStatic
        @Throws(IOException::class)
        fun _parse(jsonParser: JsonParser): JsonScreenRotationSignal? {

            val instance = JsonScreenRotationSignal()
            // Advances a parser that has not read its first token yet.
            if (jsonParser.getCurrentToken() == null) {
                jsonParser.nextToken()
            }

            // A non-object value gives null, after skipping any array.
            if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
                jsonParser.skipChildren()
                return null
            }

            while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
                val fieldName = jsonParser.getCurrentName()
                jsonParser.nextToken()
                parseField(instance, fieldName, jsonParser)
                // Skips an object or array still under the cursor, so the loop's next token is a
                // field name or the end of the object.
                jsonParser.skipChildren()
            }
            return instance
        }

        @JvmStatic
        @Throws(IOException::class)
        fun _serialize(screenRotationSignal: JsonScreenRotationSignal?, generator: JsonGenerator, writeStartAndEnd: Boolean) {

            if (writeStartAndEnd) {
                generator.writeStartObject()
            }

            // The !! throws on a null signal. The rotation key is written only when the rotation
            // is non-null.
            if (screenRotationSignal!!.rotation != null) {
                // The key rotation and the flag true are passed so the converter writes the field
                // name together with the value.
                JSON_SCREEN_ROTATION.serialize(screenRotationSignal.rotation, "rotation", true, generator)
            }

            if (writeStartAndEnd) {
                generator.writeEndObject()
            }
        }

        @JvmStatic
        @Throws(IOException::class)
        fun parseField(instance: JsonScreenRotationSignal, fieldName: String?, jp: JsonParser) {
            if ("rotation".equals(fieldName)) {
                // The converter reads the current value token and returns the Rotation to store.
                instance.rotation = JSON_SCREEN_ROTATION.parse(jp)
            }
        }
    }

}
