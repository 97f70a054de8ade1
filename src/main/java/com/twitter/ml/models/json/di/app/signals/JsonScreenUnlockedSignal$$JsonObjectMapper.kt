package com.twitter.ml.models.json.di.app.signals

import com.bluelinelabs.logansquare.JsonMapper
import java.io.IOException
import unnamed.l8l
import unnamed.v3l
import unnamed.z5l

/**
 * Maps JsonScreenUnlockedSignal to and from the key "screenIsUnlocked".
 */
class `JsonScreenUnlockedSignal$$JsonObjectMapper` : JsonMapper<JsonScreenUnlockedSignal>() {
    @Throws(IOException::class)
    override fun parse(reader: z5l): JsonScreenUnlockedSignal? {
        return `JsonScreenUnlockedSignal$$JsonObjectMapper`._parse(reader)
    }

    @Throws(IOException::class)
    override fun serialize(`object`: JsonScreenUnlockedSignal?, generator: v3l, writeStartAndEnd: Boolean) {
        `JsonScreenUnlockedSignal$$JsonObjectMapper`._serialize(`object`, generator, writeStartAndEnd)
    }

    companion object {

        @JvmStatic
        @Throws(IOException::class)
        fun _parse(jsonParser: z5l): JsonScreenUnlockedSignal? {

            val instance = JsonScreenUnlockedSignal()
            if (jsonParser.g() == null) {
                jsonParser.T()
            }

            // Input that is not an object yields null, not an instance set to false.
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
        fun _serialize(screenUnlockedSignal: JsonScreenUnlockedSignal?, generator: v3l, writeStartAndEnd: Boolean) {

            // When writeStartAndEnd is false, the caller owns the object braces.
            if (writeStartAndEnd) {
                generator.c0()
            }

            // Written under "screenIsUnlocked", the same literal parseField matches. A null object
            // throws here.
            generator.k("screenIsUnlocked", screenUnlockedSignal!!.screenUnlocked)

            if (writeStartAndEnd) {
                generator.o()
            }
        }

        @JvmStatic
        @Throws(IOException::class)
        fun parseField(instance: JsonScreenUnlockedSignal, fieldName: String?, jp: z5l) {
            // A key named "screenUnlocked" is not matched and leaves the value false.
            if ("screenIsUnlocked".equals(fieldName)) {
                instance.screenUnlocked = jp.r()
            }
        }
    }

}
