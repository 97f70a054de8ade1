/*
 * Holds a business's opening hours as a hours type, a list of per-day open intervals and a time
 * zone, and carries a hand-written binary serializer alongside the kotlinx annotation. The
 * serializer writes the type, the day list and the zone in that order. It hands each day to
 * DayAndOpenHours.SERIALIZER and reads the three fields back in the same order. A shared empty
 * default takes its zone from the JVM default, narrowed to US zones unless a flag allows any zone.
 */
package com.twitter.business.model.hours

import java.util.TimeZone
import kotlinx.serialization.Serializable
import unnamed.BusinessHoursType
import unnamed.ClassRefs
import unnamed.CollectionSerializers
import unnamed.Input
import unnamed.ObjectSerializer
import unnamed.Output
import unnamed.ProfileModuleFlags
import unnamed.TimeZoneObjectSerializer
import unnamed.TimeZoneSerializer
import unnamed.USTimezones

@Serializable
data class BusinessHoursData(
    val hoursType: BusinessHoursType,
    val dailyBusinessHours: List<DayAndOpenHours>,
    @Serializable(with = TimeZoneSerializer::class)
    val timezone: TimeZone
) {
    companion object {
        /**
         * Computed once, when the companion is first loaded, so its zone reflects the JVM default
         * and the flag value at that moment; later changes to either do not alter it.
         */
        val NO_HOURS: BusinessHoursData = buildDefaultHours()
        
        @JvmField
        val SERIALIZER: ObjectSerializer<BusinessHoursData> = 
            object : ObjectSerializer<BusinessHoursData>() {
                // Fields are read in exactly the order writeObject emits them; reordering one side
                // without the other misaligns the stream and breaks reading of stored data.
                override fun readObject(input: Input, versionNumber: Int): BusinessHoursData {
                    return BusinessHoursData(
                        hoursType = input.readNotNullObject(
                            ClassRefs.getEnumSerializer(BusinessHoursType::class.java)
                        ) as BusinessHoursType,
                        dailyBusinessHours = input.readNotNullObject(
                            CollectionSerializers.listSerializer(DayAndOpenHours.SERIALIZER)
                        ) as List<DayAndOpenHours>,
                        timezone = input.readNotNullObject(TimeZoneObjectSerializer) as TimeZone
                    )
                }
                
                override fun writeObject(output: Output<*>, data: BusinessHoursData) {
                    output.writeNotNullObject(
                        data.hoursType, 
                        ClassRefs.getEnumSerializer(BusinessHoursType::class.java)
                    )
                    output.writeNotNullObject(
                        data.dailyBusinessHours,
                        CollectionSerializers.listSerializer(DayAndOpenHours.SERIALIZER)
                    )
                    output.writeNotNullObject(data.timezone, TimeZoneObjectSerializer)
                }
            }
        
        // Unless the flag is set, only US time zones are kept; anything else falls back to New York.
        private fun normalizeTimeZone(timeZone: TimeZone): TimeZone {
            // Example with the flag off: a default zone whose id matches no USTimezones entry is
            // replaced by the New York zone, while a matching id returns the same instance
            // unchanged.
            return if (!ProfileModuleFlags.isLenientTimeZone()) {
                val usTimeZones = USTimezones.values()
                if (usTimeZones.any { it.timeZoneName == timeZone.id }) {
                    timeZone
                } else {
                    TimeZone.getTimeZone(USTimezones.NEW_YORK.timeZoneName)
                }
            } else {
                // With the flag on, any zone is accepted and looked up again by its id;
                // TimeZone.getTimeZone yields GMT for an id it does not recognise.
                TimeZone.getTimeZone(timeZone.id)
            }
        }
        
        private fun buildDefaultHours(): BusinessHoursData {
            return BusinessHoursData(
                hoursType = BusinessHoursType.NO_HOURS,
                dailyBusinessHours = emptyList(),
                timezone = normalizeTimeZone(TimeZone.getDefault())
            )
        }
    }
}
