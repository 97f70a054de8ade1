/*
 * Reads and writes JsonWifiSignal as a flat JSON object with the boolean keys wifiConnected and
 * wifiEnabled. The logic sits in the static _parse, parseField and _serialize, and the instance
 * parse and serialize only forward to them. _parse walks the object key by key and hands each
 * value to parseField. _serialize writes both keys every time, false included.
 */
package com.twitter.ml.models.json.di.app.signals

import com.bluelinelabs.logansquare.JsonMapper
import java.io.IOException
import unnamed.JsonGenerator
import unnamed.JsonParser
import unnamed.JsonToken

/**
 * JsonMapper for JsonWifiSignal
 */
class `JsonWifiSignal$$JsonObjectMapper` : JsonMapper<JsonWifiSignal>() {
    @Throws(IOException::class)
    override fun parse(parser: JsonParser): JsonWifiSignal? {
        return _parse(parser)
    }

    @Throws(IOException::class)
    override fun serialize(`object`: JsonWifiSignal, jsonGenerator: JsonGenerator, writeStartAndEnd: Boolean) {
        _serialize(`object`, jsonGenerator, writeStartAndEnd)
    }

    companion object {

        @JvmStatic
        @Throws(IOException::class)
        fun _parse(parser: JsonParser): JsonWifiSignal? {
            val instance = JsonWifiSignal()
            // A parser that has not been advanced yet has no current token, so step once onto the
            // first token before checking for an object.
            if (parser.getCurrentToken() == null) {
                parser.nextToken()
            }

            // Any value that is not an object, such as a JSON null or a number, is skipped whole
            // and yields null rather than a half-filled instance.
            if (parser.getCurrentToken() != JsonToken.START_OBJECT) {
                parser.skipChildren()
                return null
            }

            while (parser.nextToken() !== JsonToken.END_OBJECT) {
                val fieldName = parser.getCurrentName()

                // Move from the key to its value so that parseField reads the value token.
                parser.nextToken()

                parseField(instance, fieldName, parser)

                // skipChildren acts only while the parser sits on an opening brace or bracket, so
                // it passes over an unknown key's nested value and keeps the loop on key
                // boundaries.
                parser.skipChildren()
            }

            return instance
        }

        @JvmStatic
        @Throws(IOException::class)
        fun parseField(obj: JsonWifiSignal, fieldName: String?, jsonParser: JsonParser) {
            if ("wifiConnected".equals(fieldName)) {
                obj.wifiConnected = jsonParser.getValueAsBoolean()
            } else if ("wifiEnabled".equals(fieldName)) {
                obj.wifiEnabled = jsonParser.getValueAsBoolean()
            }
        }

        @JvmStatic
        @Throws(IOException::class)
        fun _serialize(`object`: JsonWifiSignal, jsonGenerator: JsonGenerator, writeStartAndEnd: Boolean) {
            // Passing false lets a caller write these keys inside an object it has already opened.
            if (writeStartAndEnd) {
                jsonGenerator.writeStartObject()
            }

            jsonGenerator.writeBooleanField("wifiConnected", `object`.wifiConnected)

            jsonGenerator.writeBooleanField("wifiEnabled", `object`.wifiEnabled)

            if (writeStartAndEnd) {
                jsonGenerator.writeEndObject()
            }
        }
    }
}
