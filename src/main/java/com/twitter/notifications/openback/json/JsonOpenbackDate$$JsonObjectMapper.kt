package com.twitter.notifications.openback.json

import com.bluelinelabs.logansquare.JsonMapper
import java.io.IOException
import unnamed.l8l
import unnamed.v3l
import unnamed.z5l

class `JsonOpenbackDate$$JsonObjectMapper` : JsonMapper<JsonOpenbackDate>() {
    @Throws(IOException::class)
    override fun parse(jp: z5l): JsonOpenbackDate? {
        return _parse(jp)
    }

    @Throws(IOException::class)
    override fun serialize(obj: JsonOpenbackDate, jgen: v3l, writeStartAndEndObject: Boolean) {
        _serialize(obj, jgen, writeStartAndEndObject)
    }

    companion object {
        @JvmStatic
        @Throws(IOException::class)
        fun _parse(jp: z5l): JsonOpenbackDate? {
            val jsonOpenbackDate = JsonOpenbackDate()
            if (jp.g() == null) {
                jp.T()
            }
            // Any other token makes the parse return null instead of an empty object, after
            // calling U().
            if (jp.g() != l8l.START_OBJECT) {
                jp.U()
                return null
            }
            while (jp.T() != l8l.END_OBJECT) {
                val fieldName = jp.f()
                jp.T()
                parseField(jsonOpenbackDate, fieldName, jp)
                jp.U()
            }
            return jsonOpenbackDate
        }

        @JvmStatic
        @Throws(IOException::class)
        fun _serialize(obj: JsonOpenbackDate, jgen: v3l, writeStartAndEndObject: Boolean) {
            if (writeStartAndEndObject) {
                jgen.c0()
            }
            // Writes end before start. parseField matches fields by name, so reading back does not
            // depend on this order.
            jgen.g0("end", obj.end)
            jgen.g0("start", obj.start)
            if (writeStartAndEndObject) {
                jgen.o()
            }
        }

        @JvmStatic
        @Throws(IOException::class)
        fun parseField(obj: JsonOpenbackDate, fieldName: String?, jp: z5l) {
            // Each name fills its own field and other names are ignored. A repeated name keeps the
            // last value read.
            if ("end" == fieldName) {
                obj.end = jp.M(null)
            } else if ("start" == fieldName) {
                obj.start = jp.M(null)
            }
        }
    }
}
