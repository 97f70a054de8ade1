/*
 * Holds one open-hours span as a start and end HourMinute, with a hand-written SERIALIZER
 * alongside the kotlinx @Serializable form. write sends start and then end through
 * HourMinute.SERIALIZER, and read takes them back in that same order.
 */
package com.twitter.business.model.hours

import com.twitter.profilemodules.model.business.HourMinute
import kotlinx.serialization.Serializable
import unnamed.ObjectInput2
import unnamed.ObjectOutput2
import unnamed.ObjectSerializer

@Serializable
data class OpenHoursInterval (
    val start: HourMinute,
    val end: HourMinute
) {
    companion object {
        @JvmField
        val SERIALIZER: ObjectSerializer<OpenHoursInterval> = object : ObjectSerializer<OpenHoursInterval>() {
            override fun write(output: ObjectOutput2<*>, data: OpenHoursInterval) {
                output.writeNotNullObject(data.start, HourMinute.SERIALIZER)
                output.writeNotNullObject(data.end, HourMinute.SERIALIZER)
            }

            // versionNumber is never consulted, so every stored version is read with the same
            // two-field layout.
            override fun read(input: ObjectInput2, versionNumber: Int): OpenHoursInterval {
                val start = input.readNotNullObject(HourMinute.SERIALIZER)
                val end = input.readNotNullObject(HourMinute.SERIALIZER)
                return OpenHoursInterval(start, end)
            }
        }
    }
}
