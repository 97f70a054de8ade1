/*
 * Immutable time of day with range checks, hour-then-minute ordering and binary serialization.
 */
package com.twitter.profilemodules.model.business

import kotlinx.serialization.Serializable
import unnamed.Input
import unnamed.ObjectSerializer2
import unnamed.Output

@Serializable
data class HourMinute(
    val hour: Int,
    val minute: Int
) : Comparable<HourMinute> {
    init {
        // Out-of-range values throw IllegalArgumentException, including during deserialization.
        require(hour in 0..23)
        require(minute in 0..59)
    }

    /**
     * Compares hour first, then minute, so 9:59 sorts before 10:00.
     */
    override fun compareTo(other: HourMinute): Int = compareValuesBy(this, other, { it.hour }, { it.minute })
    companion object {
        @JvmField
        val SERIALIZER: ObjectSerializer2<HourMinute> =
            object : ObjectSerializer2<HourMinute>() {
                override fun deserialize(input: Input, versionNumber: Int): HourMinute {
                    // Reads hour then minute, matching the write order in serialize.
                    return HourMinute(input.readInt(), input.readInt())
                }

                override fun serialize(output: Output<*>, data: HourMinute) {
                    output.writeInt(data.hour)
                    output.writeInt(data.minute)
                }
            }
    }
}
