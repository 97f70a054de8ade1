package com.twitter.ml.models.json.di.app.signals

import com.bluelinelabs.logansquare.JsonMapper
import java.io.IOException
import unnamed.l8l
import unnamed.v3l
import unnamed.z5l

/**
 * Maps JsonDoNotDisturbSignal to and from the single key "enabled".
 */
class `JsonDoNotDisturbSignal$$JsonObjectMapper` : JsonMapper<JsonDoNotDisturbSignal>() {
    @Throws(IOException::class)
    override fun parse(reader: z5l): JsonDoNotDisturbSignal? {
        return `JsonDoNotDisturbSignal$$JsonObjectMapper`._parse(reader)
    }

    @Throws(IOException::class)
    override fun serialize(`object`: JsonDoNotDisturbSignal?, generator: v3l, writeStartAndEnd: Boolean) {
        `JsonDoNotDisturbSignal$$JsonObjectMapper`._serialize(`object`, generator, writeStartAndEnd)
    }

    companion object {

        @JvmStatic
        @Throws(IOException::class)
        fun _parse(jsonParser: z5l): JsonDoNotDisturbSignal? {

            val instance = JsonDoNotDisturbSignal()
            if (jsonParser.g() == null) {
                jsonParser.T()
            }

            // Input that is not an object yields null instead of an instance with defaults.
            if (jsonParser.g() != l8l.START_OBJECT) {
                jsonParser.U()
                return null
            }

            // Reads name and value pairs until END_OBJECT. Keys that parseField does not know are
            // passed over.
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
        fun _serialize(doNotDisturbSignal: JsonDoNotDisturbSignal?, generator: v3l, writeStartAndEnd: Boolean) {

            // Without writeStartAndEnd, this writes a bare field, which is valid only inside an
            // object the caller has opened.
            if (writeStartAndEnd) {
                generator.c0()
            }

            // !! throws NullPointerException on a null object.
            generator.k("enabled", doNotDisturbSignal!!.enabled)

            if (writeStartAndEnd) {
                generator.o()
            }
        }

        @JvmStatic
        @Throws(IOException::class)
        fun parseField(instance: JsonDoNotDisturbSignal, fieldName: String?, jp: z5l) {
            // If the key repeats, the last value wins.
            if ("enabled".equals(fieldName)) {
                instance.enabled = jp.r()
            }
        }
    }

}
