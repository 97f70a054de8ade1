/*
 * Reads and writes JsonScreenUnlockedSignal as a JSON object holding one boolean under the key
 * screenIsUnlocked, using Jackson's streaming API. parse and serialize forward to the companion's
 * static functions. _parse steps through the object's fields and has parseField set screenUnlocked
 * when it meets that key. _serialize writes the property back under the same key.
 */
package com.twitter.ml.models.json.di.app.signals

import com.bluelinelabs.logansquare.JsonMapper
import java.io.IOException
import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.core.JsonToken

class `JsonScreenUnlockedSignal$$JsonObjectMapper` : JsonMapper<JsonScreenUnlockedSignal>() {
    @Throws(IOException::class)
    override fun parse(reader: JsonParser): JsonScreenUnlockedSignal? {
        return `JsonScreenUnlockedSignal$$JsonObjectMapper`._parse(reader)
    }

    @Throws(IOException::class)
    override fun serialize(`object`: JsonScreenUnlockedSignal?, generator: JsonGenerator, writeStartAndEnd: Boolean) {
        `JsonScreenUnlockedSignal$$JsonObjectMapper`._serialize(`object`, generator, writeStartAndEnd)
    }

    companion object {

        @JvmStatic
        @Throws(IOException::class)
        fun _parse(jsonParser: JsonParser): JsonScreenUnlockedSignal? {

            val instance = JsonScreenUnlockedSignal()
            // Moves a parser that has not yet started onto its first token.
            if (jsonParser.getCurrentToken() == null) {
                jsonParser.nextToken()
            }

            // Input other than an object is skipped, and null is returned instead of an instance.
            if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
                jsonParser.skipChildren()
                return null
            }

            while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
                val fieldName = jsonParser.getCurrentName()
                jsonParser.nextToken()
                parseField(instance, fieldName, jsonParser)
                // Steps past any nested object or array, so the loop's next token is a field name
                // or the end of the object.
                jsonParser.skipChildren()
            }
            return instance
        }

        @JvmStatic
        @Throws(IOException::class)
        fun _serialize(screenUnlockedSignal: JsonScreenUnlockedSignal?, generator: JsonGenerator, writeStartAndEnd: Boolean) {

            // When false, only the single field is written into an object the caller already
            // opened.
            if (writeStartAndEnd) {
                generator.writeStartObject()
            }

            // The JSON key is screenIsUnlocked, not the property name screenUnlocked. The !!
            // throws if the signal is null.
            generator.writeBooleanField("screenIsUnlocked", screenUnlockedSignal!!.screenUnlocked)

            if (writeStartAndEnd) {
                generator.writeEndObject()
            }
        }

        @JvmStatic
        @Throws(IOException::class)
        fun parseField(instance: JsonScreenUnlockedSignal, fieldName: String?, jp: JsonParser) {
            if ("screenIsUnlocked".equals(fieldName)) {
                // Read as true for true, a non-zero number or the string "true"; anything else
                // gives false.
                instance.screenUnlocked = jp.getValueAsBoolean()
            }
        }
    }

}
