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
            if (parser.g() == null) {
                parser.T()
            }

            // Any value other than an object, JSON null included, yields null instead of a default
            // instance.
            if (parser.g() != JsonToken.START_OBJECT) {
                parser.U()
                return null
            }

            // Stops at END_OBJECT, so an empty object returns an instance holding only the false
            // defaults.
            while (parser.T() !== JsonToken.END_OBJECT) {
                val fieldName = parser.f()

                parser.T()

                // Fields may come in any order, and a repeated name keeps its last value.
                parseField(instance, fieldName, parser)

                parser.U()
            }

            return instance
        }

        @JvmStatic
        @Throws(IOException::class)
        fun parseField(obj: JsonWifiSignal, fieldName: String?, jsonParser: JsonParser) {
            // Names match exactly and case-sensitively, and an unknown or null name leaves the
            // instance unchanged.
            if ("wifiConnected".equals(fieldName)) {
                obj.wifiConnected = jsonParser.r()
            } else if ("wifiEnabled".equals(fieldName)) {
                obj.wifiEnabled = jsonParser.r()
            }
        }

        @JvmStatic
        @Throws(IOException::class)
        fun _serialize(`object`: JsonWifiSignal, jsonGenerator: JsonGenerator, writeStartAndEnd: Boolean) {
            if (writeStartAndEnd) {
                jsonGenerator.c0()
            }

            // Both flags are always written, including false.
            jsonGenerator.k("wifiConnected", `object`.wifiConnected)

            jsonGenerator.k("wifiEnabled", `object`.wifiEnabled)

            if (writeStartAndEnd) {
                jsonGenerator.o()
            }
        }
    }
}
