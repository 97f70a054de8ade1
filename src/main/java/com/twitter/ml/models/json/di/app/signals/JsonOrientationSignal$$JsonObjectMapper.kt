/*
 * Converts JsonOrientationSignal to and from a JSON object with three numbers, azimuth, pitch and
 * roll, using Jackson's streaming API. parse and serialize forward to the companion's static
 * functions. _parse walks the object's fields and lets parseField store azimuth, pitch and roll as
 * floats. _serialize writes the three in the order azimuth, pitch, roll.
 */
package com.twitter.ml.models.json.di.app.signals

import com.bluelinelabs.logansquare.JsonMapper
import java.io.IOException
import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.core.JsonToken

class `JsonOrientationSignal$$JsonObjectMapper` : JsonMapper<JsonOrientationSignal>() {
    @Throws(IOException::class)
    override fun parse(reader: JsonParser): JsonOrientationSignal? {
        return `JsonOrientationSignal$$JsonObjectMapper`._parse(reader)
    }

    @Throws(IOException::class)
    override fun serialize(`object`: JsonOrientationSignal?, generator: JsonGenerator, writeStartAndEnd: Boolean) {
        `JsonOrientationSignal$$JsonObjectMapper`._serialize(`object`, generator, writeStartAndEnd)
    }

    companion object {

        @JvmStatic
        @Throws(IOException::class)
        fun _parse(jsonParser: JsonParser): JsonOrientationSignal? {

            val instance = JsonOrientationSignal()
            // Starts a parser that has not yet read any token.
            if (jsonParser.getCurrentToken() == null) {
                jsonParser.nextToken()
            }

            // Anything but an object gives null, after skipping any array so the parser is past
            // the value.
            if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
                jsonParser.skipChildren()
                return null
            }

            while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
                val fieldName = jsonParser.getCurrentName()
                jsonParser.nextToken()
                parseField(instance, fieldName, jsonParser)
                // Skips nested objects or arrays, so the next nextToken returns either a field
                // name or the object's closing brace.
                jsonParser.skipChildren()
            }
            return instance
        }

        @JvmStatic
        @Throws(IOException::class)
        fun _serialize(orientationSignal: JsonOrientationSignal?, generator: JsonGenerator, writeStartAndEnd: Boolean) {

            // When false, the three fields go into an object the caller has already opened.
            if (writeStartAndEnd) {
                generator.writeStartObject()
            }

            // The signal must be non-null, because the !! throws here.
            generator.writeNumberField("azimuth", orientationSignal!!.azimuth)
            generator.writeNumberField("pitch", orientationSignal.pitch)
            generator.writeNumberField("roll", orientationSignal.roll)

            if (writeStartAndEnd) {
                generator.writeEndObject()
            }
        }

        @JvmStatic
        @Throws(IOException::class)
        fun parseField(instance: JsonOrientationSignal, fieldName: String?, jp: JsonParser) {
            if ("azimuth".equals(fieldName)) {
                // The value is read as a double and narrowed to float, so precision beyond float
                // is lost: 1.23456789 becomes about 1.2345679. A value that cannot be converted
                // gives 0.0.
                instance.azimuth = jp.getValueAsDouble().toFloat()
            } else if ("pitch".equals(fieldName)) {
                instance.pitch = jp.getValueAsDouble().toFloat()
            } else if ("roll".equals(fieldName)) {
                instance.roll = jp.getValueAsDouble().toFloat()
            }
        }
    }

}
