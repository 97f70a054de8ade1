package unnamed

/** The business hours list's texts, by resource id. */
object BusinessHoursStrings {
    @JvmField val startTimeDescription: Int = R.string.business_hours_start_time_description
    @JvmField val endTimeDescription: Int = R.string.business_hours_end_time_description
}
