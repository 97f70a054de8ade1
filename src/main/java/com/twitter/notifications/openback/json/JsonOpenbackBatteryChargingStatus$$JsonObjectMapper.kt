package com.twitter.notifications.openback.json

import com.bluelinelabs.logansquare.JsonMapper
import java.io.IOException
import unnamed.l8l
import unnamed.v3l
import unnamed.z5l

class `JsonOpenbackBatteryChargingStatus$$JsonObjectMapper` : JsonMapper<JsonOpenbackBatteryChargingStatus>() {
    @Throws(IOException::class)
    override fun parse(jp: z5l): JsonOpenbackBatteryChargingStatus? {
        return _parse(jp)
    }

    @Throws(IOException::class)
    override fun serialize(obj: JsonOpenbackBatteryChargingStatus, jgen: v3l, writeStartAndEndObject: Boolean) {
        _serialize(obj, jgen, writeStartAndEndObject)
    }

    companion object {
        @JvmStatic
        @Throws(IOException::class)
        fun _parse(jp: z5l): JsonOpenbackBatteryChargingStatus? {
            val jsonOpenbackBatteryChargingStatus = JsonOpenbackBatteryChargingStatus()
            if (jp.g() == null) {
                jp.T()
            }
            // Any other token makes the parse return null instead of an empty object, after
            // calling U().
            if (jp.g() != l8l.START_OBJECT) {
                jp.U()
                return null
            }
            // Loops until END_OBJECT, passing every field name to parseField and calling U() after
            // each one.
            while (jp.T() != l8l.END_OBJECT) {
                val fieldName = jp.f()
                jp.T()
                parseField(jsonOpenbackBatteryChargingStatus, fieldName, jp)
                jp.U()
            }
            return jsonOpenbackBatteryChargingStatus
        }

        @JvmStatic
        @Throws(IOException::class)
        fun _serialize(obj: JsonOpenbackBatteryChargingStatus, jgen: v3l, writeStartAndEndObject: Boolean) {
            // When false, only the field is written, into an object the caller opens and closes.
            if (writeStartAndEndObject) {
                jgen.c0()
            }
            jgen.k("charging", obj.charging)
            if (writeStartAndEndObject) {
                jgen.o()
            }
        }

        @JvmStatic
        @Throws(IOException::class)
        fun parseField(obj: JsonOpenbackBatteryChargingStatus, fieldName: String?, jp: z5l) {
            // Only "charging" is read. Other names leave the object unchanged, and a repeated name
            // keeps the last value.
            if ("charging" == fieldName) {
                obj.charging = jp.r()
            }
        }
    }
}
