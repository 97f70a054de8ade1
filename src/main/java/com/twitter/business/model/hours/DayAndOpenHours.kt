/*
 * Pairs one day of the week with its list of open intervals, and supplies the binary serializer
 * that BusinessHoursData applies to each element of its day list. The day is written through an
 * enum serializer, then the intervals through a list serializer built on
 * OpenHoursInterval.SERIALIZER.
 */
package com.twitter.business.model.hours

import com.twitter.profilemodules.model.business.DayOfWeek
import kotlinx.serialization.Serializable
import unnamed.ClassRefs
import unnamed.CollectionSerializers
import unnamed.Input
import unnamed.ObjectSerializer
import unnamed.Output

@Serializable
data class DayAndOpenHours(
    val day: DayOfWeek,
    val intervals: List<OpenHoursInterval>
) {
    companion object {
        @JvmField
        val SERIALIZER: ObjectSerializer<DayAndOpenHours> = 
            object : ObjectSerializer<DayAndOpenHours>() {
                // Reads the day first and the intervals second, the same order writeObject uses;
                // changing one side without the other misaligns the stream.
                override fun readObject(input: Input, versionNumber: Int): DayAndOpenHours {
                    return DayAndOpenHours(
                        day = input.readNotNullObject(
                            ClassRefs.getEnumSerializer(DayOfWeek::class.java)
                        ) as DayOfWeek,
                        intervals = input.readNotNullObject(
                            CollectionSerializers.listSerializer(OpenHoursInterval.SERIALIZER)
                        ) as List<OpenHoursInterval>
                    )
                }
                
                override fun writeObject(output: Output<*>, data: DayAndOpenHours) {
                    output.writeNotNullObject(
                        data.day,
                        ClassRefs.getEnumSerializer(DayOfWeek::class.java)
                    )
                    output.writeNotNullObject(
                        data.intervals,
                        CollectionSerializers.listSerializer(OpenHoursInterval.SERIALIZER)
                    )
                }
            }
    }
}
