package com.twitter.ml.models.json.di.app.signals

import com.bluelinelabs.logansquare.JsonMapper
import java.io.IOException
import unnamed.l8l
import unnamed.v3l
import unnamed.z5l

/**
 * Maps JsonAirplaneModeSignal to and from the single key "enabled". parse and serialize hand off
 * to the static companion functions.
 */
class `JsonAirplaneModeSignal$$JsonObjectMapper` : JsonMapper<JsonAirplaneModeSignal>() {
    @Throws(IOException::class)
    override fun parse(reader: z5l): JsonAirplaneModeSignal? {
        return `JsonAirplaneModeSignal$$JsonObjectMapper`._parse(reader)
    }

    @Throws(IOException::class)
    override fun serialize(`object`: JsonAirplaneModeSignal?, generator: v3l, writeStartAndEnd: Boolean) {
        `JsonAirplaneModeSignal$$JsonObjectMapper`._serialize(`object`, generator, writeStartAndEnd)
    }

    companion object {

        @JvmStatic
        @Throws(IOException::class)
        fun _parse(jsonParser: z5l): JsonAirplaneModeSignal? {

            val instance = JsonAirplaneModeSignal()
            if (jsonParser.g() == null) {
                jsonParser.T()
            }

            // Anything other than an object start yields null rather than an empty instance.
            // Callers must handle null.
            if (jsonParser.g() != l8l.START_OBJECT) {
                jsonParser.U()
                return null
            }

            // The loop runs until the call returns END_OBJECT. Fields absent from the input keep
            // their defaults.
            while (jsonParser.T() != l8l.END_OBJECT) {
                val fieldName = jsonParser.f()
                jsonParser.T()
                parseField(instance, fieldName, jsonParser)
                jsonParser.U()
            }
            return instance
        }

        @JvmStatic
        @Throws(IOException::class)
        fun _serialize(airplaneModeSignal: JsonAirplaneModeSignal?, generator: v3l, writeStartAndEnd: Boolean) {

            // When writeStartAndEnd is false, only the field is written, and the caller must open
            // and close the enclosing object.
            if (writeStartAndEnd) {
                generator.c0()
            }

            // A null object throws NullPointerException here because of the !! operator.
            generator.k("enabled", airplaneModeSignal!!.enabled)

            if (writeStartAndEnd) {
                generator.o()
            }
        }

        @JvmStatic
        @Throws(IOException::class)
        fun parseField(instance: JsonAirplaneModeSignal, fieldName: String?, jp: z5l) {
            // Only this exact, case-sensitive key is read. If the key repeats, the last value
            // wins.
            if ("enabled".equals(fieldName)) {
                instance.enabled = jp.r()
            }
        }
    }

}
