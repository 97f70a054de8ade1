package com.twitter.ml.models.json.di.app.signals

import com.bluelinelabs.logansquare.JsonMapper
import java.io.IOException
import unnamed.l8l
import unnamed.v3l
import unnamed.z5l

/**
 * Maps JsonOrientationSignal to and from "azimuth", "pitch" and "roll".
 */
class `JsonOrientationSignal$$JsonObjectMapper` : JsonMapper<JsonOrientationSignal>() {
    @Throws(IOException::class)
    override fun parse(reader: z5l): JsonOrientationSignal? {
        return `JsonOrientationSignal$$JsonObjectMapper`._parse(reader)
    }

    @Throws(IOException::class)
    override fun serialize(`object`: JsonOrientationSignal?, generator: v3l, writeStartAndEnd: Boolean) {
        `JsonOrientationSignal$$JsonObjectMapper`._serialize(`object`, generator, writeStartAndEnd)
    }

    companion object {

        @JvmStatic
        @Throws(IOException::class)
        fun _parse(jsonParser: z5l): JsonOrientationSignal? {

            val instance = JsonOrientationSignal()
            if (jsonParser.g() == null) {
                jsonParser.T()
            }

            // Input that is not an object yields null. Missing angles stay at 0.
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
        fun _serialize(orientationSignal: JsonOrientationSignal?, generator: v3l, writeStartAndEnd: Boolean) {

            // With writeStartAndEnd false, the caller opens and closes the object.
            if (writeStartAndEnd) {
                generator.c0()
            }

            // These fields go through R, not the M used for Double fields elsewhere. A null object
            // throws here.
            generator.R("azimuth", orientationSignal!!.azimuth)
            generator.R("pitch", orientationSignal.pitch)
            generator.R("roll", orientationSignal.roll)

            if (writeStartAndEnd) {
                generator.o()
            }
        }

        @JvmStatic
        @Throws(IOException::class)
        fun parseField(instance: JsonOrientationSignal, fieldName: String?, jp: z5l) {
            // The value is read as a Double and narrowed. For example, 1.23456789012 becomes about
            // 1.2345679f, so a round trip can lose digits.
            if ("azimuth".equals(fieldName)) {
                instance.azimuth = jp.v().toFloat()
            } else if ("pitch".equals(fieldName)) {
                instance.pitch = jp.v().toFloat()
            } else if ("roll".equals(fieldName)) {
                instance.roll = jp.v().toFloat()
            }
        }
    }

}
