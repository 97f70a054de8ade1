/*
 * Reads and writes JsonOpenbackBatteryChargingStatus as JSON through Jackson's streaming parser
 * and generator, using a single boolean "charging" field. The instance methods only delegate to
 * the static companion functions. There, _parse walks the object's fields and hands each one to
 * parseField.
 */
package com.twitter.notifications.openback.json

import com.bluelinelabs.logansquare.JsonMapper
import java.io.IOException
import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.core.JsonToken

class `JsonOpenbackBatteryChargingStatus$$JsonObjectMapper` : JsonMapper<JsonOpenbackBatteryChargingStatus>() {
    @Throws(IOException::class)
    override fun parse(jp: JsonParser): JsonOpenbackBatteryChargingStatus? {
        return _parse(jp)
    }

    @Throws(IOException::class)
    override fun serialize(obj: JsonOpenbackBatteryChargingStatus, jgen: JsonGenerator, writeStartAndEndObject: Boolean) {
        _serialize(obj, jgen, writeStartAndEndObject)
    }

    companion object {
        @JvmStatic
        @Throws(IOException::class)
        fun _parse(jp: JsonParser): JsonOpenbackBatteryChargingStatus? {
            val jsonOpenbackBatteryChargingStatus = JsonOpenbackBatteryChargingStatus()
            if (jp.getCurrentToken() == null) {
                jp.nextToken()
            }
            // A value that is not an object, such as an array or a string, is skipped whole and
            // yields null.
            if (jp.getCurrentToken() != JsonToken.START_OBJECT) {
                jp.skipChildren()
                return null
            }
            while (jp.nextToken() != JsonToken.END_OBJECT) {
                val fieldName = jp.getCurrentName()
                jp.nextToken()
                parseField(jsonOpenbackBatteryChargingStatus, fieldName, jp)
                // Skips a nested object or array value, so an unknown field like "x":{"y":1}
                // leaves the parser on that value's last token and the loop continues cleanly.
                jp.skipChildren()
            }
            return jsonOpenbackBatteryChargingStatus
        }

        @JvmStatic
        @Throws(IOException::class)
        fun _serialize(obj: JsonOpenbackBatteryChargingStatus, jgen: JsonGenerator, writeStartAndEndObject: Boolean) {
            // Passing false lets a caller write the field into an object it has already opened.
            if (writeStartAndEndObject) {
                jgen.writeStartObject()
            }
            jgen.writeBooleanField("charging", obj.charging)
            if (writeStartAndEndObject) {
                jgen.writeEndObject()
            }
        }

        @JvmStatic
        @Throws(IOException::class)
        fun parseField(obj: JsonOpenbackBatteryChargingStatus, fieldName: String?, jp: JsonParser) {
            if ("charging" == fieldName) {
                // Jackson coerces other tokens: 1 gives true, and null gives false.
                obj.charging = jp.getValueAsBoolean()
            }
        }
    }
}
