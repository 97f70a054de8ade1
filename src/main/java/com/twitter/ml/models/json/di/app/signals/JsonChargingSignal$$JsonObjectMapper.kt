package com.twitter.ml.models.json.di.app.signals

import com.bluelinelabs.logansquare.JsonMapper
import java.io.IOException
import unnamed.l8l
import unnamed.v3l
import unnamed.z5l

/**
 * Maps JsonChargingSignal to and from "isCharging" and "chargePercent".
 */
class `JsonChargingSignal$$JsonObjectMapper` : JsonMapper<JsonChargingSignal>() {
    @Throws(IOException::class)
    override fun parse(reader: z5l): JsonChargingSignal? {
        return `JsonChargingSignal$$JsonObjectMapper`._parse(reader)
    }

    @Throws(IOException::class)
    override fun serialize(`object`: JsonChargingSignal?, generator: v3l, writeStartAndEnd: Boolean) {
        `JsonChargingSignal$$JsonObjectMapper`._serialize(`object`, generator, writeStartAndEnd)
    }

    companion object {

        @JvmStatic
        @Throws(IOException::class)
        fun _parse(jsonParser: z5l): JsonChargingSignal? {

            val instance = JsonChargingSignal()
            if (jsonParser.g() == null) {
                jsonParser.T()
            }

            // Returns null unless the input is at START_OBJECT. An empty object gives false and
            // 0.0.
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
        fun _serialize(chargingSignal: JsonChargingSignal?, generator: v3l, writeStartAndEnd: Boolean) {

            // When writeStartAndEnd is false, the caller owns the surrounding object braces.
            if (writeStartAndEnd) {
                generator.c0()
            }

            // chargePercent is written before isCharging. parseField accepts the keys in any
            // order. A null object throws here.
            generator.M("chargePercent", chargingSignal!!.chargePercent)
            generator.k("isCharging", chargingSignal.charging)

            if (writeStartAndEnd) {
                generator.o()
            }
        }

        @JvmStatic
        @Throws(IOException::class)
        fun parseField(instance: JsonChargingSignal, fieldName: String?, jp: z5l) {
            // Matching is case-sensitive. A null or unknown name sets nothing, and a repeated key
            // overwrites the earlier value.
            if ("chargePercent".equals(fieldName)) {
                instance.chargePercent = jp.v()
            } else if ("isCharging".equals(fieldName)) {
                instance.charging = jp.r()
            }
        }
    }

}
