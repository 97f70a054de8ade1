/*
 * Reads and writes the JSON form of JsonAirplaneModeSignal, an object with a single boolean under
 * the key enabled, using Jackson's streaming parser and generator. The instance methods parse and
 * serialize only forward to the static companion functions, so callers can use either form. _parse
 * walks the object token by token and passes each name/value pair to parseField, which sets the
 * matching property. _serialize writes that property back under the same key.
 */
package com.twitter.ml.models.json.di.app.signals

import com.bluelinelabs.logansquare.JsonMapper
import java.io.IOException
import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.core.JsonToken

class `JsonAirplaneModeSignal$$JsonObjectMapper` : JsonMapper<JsonAirplaneModeSignal>() {
    @Throws(IOException::class)
    override fun parse(reader: JsonParser): JsonAirplaneModeSignal? {
        return `JsonAirplaneModeSignal$$JsonObjectMapper`._parse(reader)
    }

    @Throws(IOException::class)
    override fun serialize(`object`: JsonAirplaneModeSignal?, generator: JsonGenerator, writeStartAndEnd: Boolean) {
        `JsonAirplaneModeSignal$$JsonObjectMapper`._serialize(`object`, generator, writeStartAndEnd)
    }

    companion object {

        @JvmStatic
        @Throws(IOException::class)
        fun _parse(jsonParser: JsonParser): JsonAirplaneModeSignal? {

            val instance = JsonAirplaneModeSignal()
            // A parser that has not read anything yet has no current token, so it is moved once
            // onto the first token; a parser already sitting on an opening brace is left where it
            // is.
            if (jsonParser.getCurrentToken() == null) {
                jsonParser.nextToken()
            }

            // Any value other than an object, such as null or an array, gives null. skipChildren
            // first steps over the whole of an array so the caller's parser is past the value.
            if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
                jsonParser.skipChildren()
                return null
            }

            while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
                val fieldName = jsonParser.getCurrentName()
                jsonParser.nextToken()
                parseField(instance, fieldName, jsonParser)
                // When a value is a nested object or array, this moves past it so the next
                // nextToken lands on a field name or the closing brace. For a scalar it does
                // nothing.
                jsonParser.skipChildren()
            }
            return instance
        }

        @JvmStatic
        @Throws(IOException::class)
        fun _serialize(airplaneModeSignal: JsonAirplaneModeSignal?, generator: JsonGenerator, writeStartAndEnd: Boolean) {

            if (writeStartAndEnd) {
                generator.writeStartObject()
            }

            // The signal must be non-null, because the !! throws on null.
            generator.writeBooleanField("enabled", airplaneModeSignal!!.enabled)

            if (writeStartAndEnd) {
                generator.writeEndObject()
            }
        }

        @JvmStatic
        @Throws(IOException::class)
        fun parseField(instance: JsonAirplaneModeSignal, fieldName: String?, jp: JsonParser) {
            if ("enabled".equals(fieldName)) {
                // Jackson reads true as true, and also reads a non-zero number or the string
                // "true" as true; any other value leaves false.
                instance.enabled = jp.getValueAsBoolean()
            }
        }
    }

}
