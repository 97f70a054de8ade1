package com.twitter.notifications.openback.json

import com.bluelinelabs.logansquare.JsonMapper
import java.io.IOException
import unnamed.l8l
import unnamed.v3l
import unnamed.z5l

class `JsonOpenbackUnlockSignal$$JsonObjectMapper` : JsonMapper<JsonOpenbackUnlockSignal>() {

    @Throws(IOException::class)
    override fun parse(parser: z5l) = _parse(parser)

    @Throws(IOException::class)
    override fun serialize(jumod: JsonOpenbackUnlockSignal, generator: v3l, writeStartAndEnd: Boolean) {
        _serialize(jumod, generator, writeStartAndEnd)
    }

    companion object {

        @JvmStatic
        @Throws(IOException::class)
        fun _parse(parser: z5l): JsonOpenbackUnlockSignal? {
            val jumod = JsonOpenbackUnlockSignal()

            if (parser.g() == null) {
                parser.T()
            }
            // Input that is not an object here returns null rather than a partly filled instance.
            if (parser.g() != l8l.START_OBJECT) {
                parser.U()
                return null
            }
            // A missing "unlocked" key leaves the default false in place.
            while (parser.T() != l8l.END_OBJECT) {
                val fieldName = parser.f()
                parser.T()
                parseField(jumod, fieldName, parser)
                parser.U()
            }

            return jumod
        }

        @JvmStatic
        @Throws(IOException::class)
        fun _serialize(jumod: JsonOpenbackUnlockSignal, generator: v3l, writeStartAndEnd: Boolean) {
            // Passing false lets a caller write this field inside an object it opens and closes
            // itself.
            if (writeStartAndEnd) {
                generator.c0()
            }
            // unlocked is always written, even when false.
            generator.k("unlocked", jumod.unlocked)
            if (writeStartAndEnd) {
                generator.o()
            }
        }

        @JvmStatic
        @Throws(IOException::class)
        fun parseField(jumod: JsonOpenbackUnlockSignal, fieldName: String?, parser: z5l) {
            // Any other field name leaves jumod unchanged, so unknown keys do not fail the parse.
            if ("unlocked" == fieldName) {
                jumod.unlocked = parser.r()
            }

        }
    }
}
