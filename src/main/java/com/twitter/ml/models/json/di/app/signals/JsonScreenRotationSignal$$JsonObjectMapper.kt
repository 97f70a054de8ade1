package com.twitter.ml.models.json.di.app.signals

import com.bluelinelabs.logansquare.JsonMapper
import java.io.IOException
import unnamed.RotationStringConverter
import unnamed.l8l
import unnamed.v3l
import unnamed.z5l

/**
 * Maps JsonScreenRotationSignal to and from "rotation" through RotationStringConverter.
 */
class `JsonScreenRotationSignal$$JsonObjectMapper` : JsonMapper<JsonScreenRotationSignal>() {
    @Throws(IOException::class)
    override fun parse(reader: z5l): JsonScreenRotationSignal? {
        return `JsonScreenRotationSignal$$JsonObjectMapper`._parse(reader)
    }

    @Throws(IOException::class)
    override fun serialize(`object`: JsonScreenRotationSignal?, generator: v3l, writeStartAndEnd: Boolean) {
        `JsonScreenRotationSignal$$JsonObjectMapper`._serialize(`object`, generator, writeStartAndEnd)
    }

    companion object {
        /**
         * One converter instance is shared by every parse and serialize call of this mapper.
         */
        @JvmField
        protected val JSON_SCREEN_ROTATION = RotationStringConverter()

        @JvmStatic
        @Throws(IOException::class)
        fun _parse(jsonParser: z5l): JsonScreenRotationSignal? {

            val instance = JsonScreenRotationSignal()
            if (jsonParser.g() == null) {
                jsonParser.T()
            }

            // Input that is not an object yields null. A missing key leaves Rotation.ZERO.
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
        fun _serialize(screenRotationSignal: JsonScreenRotationSignal?, generator: v3l, writeStartAndEnd: Boolean) {

            // With writeStartAndEnd false, the caller supplies the enclosing object.
            if (writeStartAndEnd) {
                generator.c0()
            }

            if (screenRotationSignal!!.rotation != null) {
                // The converter is given the key name and writes the field itself.
                JSON_SCREEN_ROTATION.serialize(screenRotationSignal.rotation, "rotation", true, generator)
            }

            if (writeStartAndEnd) {
                generator.o()
            }
        }

        @JvmStatic
        @Throws(IOException::class)
        fun parseField(instance: JsonScreenRotationSignal, fieldName: String?, jp: z5l) {
            if ("rotation".equals(fieldName)) {
                // The converter reads the value. If the key repeats, the last value wins.
                instance.rotation = JSON_SCREEN_ROTATION.parse(jp)
            }
        }
    }

}
