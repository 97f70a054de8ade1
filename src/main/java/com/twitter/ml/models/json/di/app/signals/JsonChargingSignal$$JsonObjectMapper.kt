/*
 * Maps JsonChargingSignal to and from a JSON object with a numeric chargePercent and a boolean
 * isCharging, using Jackson's streaming API. parse and serialize hand off to the companion's
 * static functions. _parse loops over the object's fields and lets parseField store each field it
 * recognises. _serialize writes both fields, chargePercent first.
 */
package com.twitter.ml.models.json.di.app.signals

import com.bluelinelabs.logansquare.JsonMapper
import java.io.IOException
import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.core.JsonToken

class `JsonChargingSignal$$JsonObjectMapper` : JsonMapper<JsonChargingSignal>() {
    @Throws(IOException::class)
    override fun parse(reader: JsonParser): JsonChargingSignal? {
        return `JsonChargingSignal$$JsonObjectMapper`._parse(reader)
    }

    @Throws(IOException::class)
    override fun serialize(`object`: JsonChargingSignal?, generator: JsonGenerator, writeStartAndEnd: Boolean) {
        `JsonChargingSignal$$JsonObjectMapper`._serialize(`object`, generator, writeStartAndEnd)
    }

    companion object {

        @JvmStatic
        @Throws(IOException::class)
        fun _parse(jsonParser: JsonParser): JsonChargingSignal? {

            val instance = JsonChargingSignal()
            // Advances a parser that has not yet read any token.
            if (jsonParser.getCurrentToken() == null) {
                jsonParser.nextToken()
            }

            // A non-object value gives null, after skipping any array so its tokens are not left
            // half-read.
            if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
                jsonParser.skipChildren()
                return null
            }

            while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
                val fieldName = jsonParser.getCurrentName()
                jsonParser.nextToken()
                parseField(instance, fieldName, jsonParser)
                // Skips a nested object or array found under any key, so the next token read is a
                // field name or the end of the object.
                jsonParser.skipChildren()
            }
            return instance
        }

        @JvmStatic
        @Throws(IOException::class)
        fun _serialize(chargingSignal: JsonChargingSignal?, generator: JsonGenerator, writeStartAndEnd: Boolean) {

            if (writeStartAndEnd) {
                generator.writeStartObject()
            }

            generator.writeNumberField("chargePercent", chargingSignal!!.chargePercent)
            // The JSON key isCharging differs from the property name charging. parseField reads
            // the same key back.
            generator.writeBooleanField("isCharging", chargingSignal.charging)

            if (writeStartAndEnd) {
                generator.writeEndObject()
            }
        }

        @JvmStatic
        @Throws(IOException::class)
        fun parseField(instance: JsonChargingSignal, fieldName: String?, jp: JsonParser) {
            if ("chargePercent".equals(fieldName)) {
                // Numbers and numeric strings are converted, so "85" yields 85.0. A value Jackson
                // cannot convert yields 0.0.
                instance.chargePercent = jp.getValueAsDouble()
            } else if ("isCharging".equals(fieldName)) {
                instance.charging = jp.getValueAsBoolean()
            }
        }
    }

}
