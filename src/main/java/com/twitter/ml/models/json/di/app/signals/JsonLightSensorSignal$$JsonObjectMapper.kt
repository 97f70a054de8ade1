package com.twitter.ml.models.json.di.app.signals

import com.bluelinelabs.logansquare.JsonMapper
import java.io.IOException
import unnamed.l8l
import unnamed.v3l
import unnamed.z5l

/**
 * Maps JsonLightSensorSignal to and from the single key "lux".
 */
class `JsonLightSensorSignal$$JsonObjectMapper` : JsonMapper<JsonLightSensorSignal>() {
    @Throws(IOException::class)
    override fun parse(reader: z5l): JsonLightSensorSignal? {
        return `JsonLightSensorSignal$$JsonObjectMapper`._parse(reader)
    }

    @Throws(IOException::class)
    override fun serialize(`object`: JsonLightSensorSignal?, generator: v3l, writeStartAndEnd: Boolean) {
        `JsonLightSensorSignal$$JsonObjectMapper`._serialize(`object`, generator, writeStartAndEnd)
    }

    companion object {

        @JvmStatic
        @Throws(IOException::class)
        fun _parse(jsonParser: z5l): JsonLightSensorSignal? {

            val instance = JsonLightSensorSignal()
            if (jsonParser.g() == null) {
                jsonParser.T()
            }

            // Input that is not an object yields null, not an instance with lux 0.0.
            if (jsonParser.g() != l8l.START_OBJECT) {
                jsonParser.U()
                return null
            }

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
        fun _serialize(lightSensorSignal: JsonLightSensorSignal?, generator: v3l, writeStartAndEnd: Boolean) {

            // With writeStartAndEnd false, the caller supplies the object braces.
            if (writeStartAndEnd) {
                generator.c0()
            }

            // The Double is written at full precision. A null object throws here.
            generator.M("lux", lightSensorSignal!!.lux)

            if (writeStartAndEnd) {
                generator.o()
            }
        }

        @JvmStatic
        @Throws(IOException::class)
        fun parseField(instance: JsonLightSensorSignal, fieldName: String?, jp: z5l) {
            // Any other key is ignored. If "lux" repeats, the last value wins.
            if ("lux".equals(fieldName)) {
                instance.lux = jp.v()
            }
        }
    }

}
