/*
 * Converts JsonDoNotDisturbSignal to and from a JSON object whose one boolean sits under the key
 * enabled, using Jackson's token-level parser and generator. parse and serialize forward to static
 * companion functions. _parse checks that the input is an object, reads each field through
 * parseField, and returns the filled instance. _serialize emits the flag under the same key.
 */
package com.twitter.ml.models.json.di.app.signals

import com.bluelinelabs.logansquare.JsonMapper
import java.io.IOException
import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.core.JsonToken

class `JsonDoNotDisturbSignal$$JsonObjectMapper` : JsonMapper<JsonDoNotDisturbSignal>() {
    @Throws(IOException::class)
    override fun parse(reader: JsonParser): JsonDoNotDisturbSignal? {
        return `JsonDoNotDisturbSignal$$JsonObjectMapper`._parse(reader)
    }

    @Throws(IOException::class)
    override fun serialize(`object`: JsonDoNotDisturbSignal?, generator: JsonGenerator, writeStartAndEnd: Boolean) {
        `JsonDoNotDisturbSignal$$JsonObjectMapper`._serialize(`object`, generator, writeStartAndEnd)
    }

    companion object {

        @JvmStatic
        @Throws(IOException::class)
        fun _parse(jsonParser: JsonParser): JsonDoNotDisturbSignal? {

            val instance = JsonDoNotDisturbSignal()
            // Moves onto the first token when the parser has not started yet.
            if (jsonParser.getCurrentToken() == null) {
                jsonParser.nextToken()
            }

            // For input that is not an object, the value is skipped and null is returned rather
            // than an empty signal.
            if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
                jsonParser.skipChildren()
                return null
            }

            while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
                val fieldName = jsonParser.getCurrentName()
                jsonParser.nextToken()
                parseField(instance, fieldName, jsonParser)
                // Steps past a nested object or array value, whether its key is known or unknown,
                // so the loop stays aligned on field names.
                jsonParser.skipChildren()
            }
            return instance
        }

        @JvmStatic
        @Throws(IOException::class)
        fun _serialize(doNotDisturbSignal: JsonDoNotDisturbSignal?, generator: JsonGenerator, writeStartAndEnd: Boolean) {

            // Pass false when the surrounding object has already been opened by the caller; only
            // the enabled field is then written.
            if (writeStartAndEnd) {
                generator.writeStartObject()
            }

            // The !! makes a null signal throw here.
            generator.writeBooleanField("enabled", doNotDisturbSignal!!.enabled)

            if (writeStartAndEnd) {
                generator.writeEndObject()
            }
        }

        @JvmStatic
        @Throws(IOException::class)
        fun parseField(instance: JsonDoNotDisturbSignal, fieldName: String?, jp: JsonParser) {
            if ("enabled".equals(fieldName)) {
                // The flag is true for the JSON value true, and also for a non-zero number or the
                // string "true". Anything else leaves it false.
                instance.enabled = jp.getValueAsBoolean()
            }
        }
    }

}
