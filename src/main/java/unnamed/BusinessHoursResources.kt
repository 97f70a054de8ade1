/*
 * One drawable id per weekday. @JvmField exposes each as a plain static field, so Java code reads
 * BusinessHoursResources.monday without a getter.
 */
package unnamed

/**
 * The business hours list's day icons, by resource id.
 */
object BusinessHoursResources {
    @JvmField val monday: Int = R.drawable.business_hours_day_monday
    @JvmField val tuesday: Int = R.drawable.business_hours_day_tuesday
    @JvmField val wednesday: Int = R.drawable.business_hours_day_wednesday
    @JvmField val thursday: Int = R.drawable.business_hours_day_thursday
    @JvmField val friday: Int = R.drawable.business_hours_day_friday
    @JvmField val saturday: Int = R.drawable.business_hours_day_saturday
    @JvmField val sunday: Int = R.drawable.business_hours_day_sunday
}
