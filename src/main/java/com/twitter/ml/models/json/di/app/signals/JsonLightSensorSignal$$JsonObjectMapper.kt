/*
 * Reads and writes JsonLightSensorSignal as a JSON object with one number under the key lux, using
 * Jackson's streaming parser and generator. parse and serialize forward to the companion's static
 * functions. _parse advances through the object's fields and routes each one to parseField, which
 * fills lux. _serialize writes lux back as a JSON number.
 */
package com.twitter.ml.models.json.di.app.signals

import com.bluelinelabs.logansquare.JsonMapper
import java.io.IOException
import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.core.JsonToken

class `JsonLightSensorSignal$$JsonObjectMapper` : JsonMapper<JsonLightSensorSignal>() {
    @Throws(IOException::class)
    override fun parse(reader: JsonParser): JsonLightSensorSignal? {
        return `JsonLightSensorSignal$$JsonObjectMapper`._parse(reader)
    }

    @Throws(IOException::class)
    override fun serialize(`object`: JsonLightSensorSignal?, generator: JsonGenerator, writeStartAndEnd: Boolean) {
        `JsonLightSensorSignal$$JsonObjectMapper`._serialize(`object`, generator, writeStartAndEnd)
    }

    companion object {

        @JvmStatic
        @Throws(IOException::class)
        fun _parse(jsonParser: JsonParser): JsonLightSensorSignal? {

            val instance = JsonLightSensorSignal()
            // Without a current token the parser has not started, so it is advanced once.
            if (jsonParser.getCurrentToken() == null) {
                jsonParser.nextToken()
            }

            // Input that is not an object, such as an array or a literal, is skipped and null is
            // returned.
            if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
                jsonParser.skipChildren()
                return null
            }

            while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
                val fieldName = jsonParser.getCurrentName()
                jsonParser.nextToken()
                parseField(instance, fieldName, jsonParser)
                // Skips a nested object or array under any key, so the next token is a field name
                // or the end of the object.
                jsonParser.skipChildren()
            }
            return instance
        }

        @JvmStatic
        @Throws(IOException::class)
        fun _serialize(lightSensorSignal: JsonLightSensorSignal?, generator: JsonGenerator, writeStartAndEnd: Boolean) {

            // When false, only the lux field is written into an object the caller already opened.
            if (writeStartAndEnd) {
                generator.writeStartObject()
            }

            // Requires a non-null signal; the !! throws otherwise.
            generator.writeNumberField("lux", lightSensorSignal!!.lux)

            if (writeStartAndEnd) {
                generator.writeEndObject()
            }
        }

        @JvmStatic
        @Throws(IOException::class)
        fun parseField(instance: JsonLightSensorSignal, fieldName: String?, jp: JsonParser) {
            if ("lux".equals(fieldName)) {
                // Integers and numeric strings become doubles, so 300 gives 300.0. A value that
                // cannot be converted gives 0.0.
                instance.lux = jp.getValueAsDouble()
            }
        }
    }

}
