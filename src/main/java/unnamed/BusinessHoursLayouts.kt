package unnamed

/** The business hours list's row layouts, by resource id. */
object BusinessHoursLayouts {
    @JvmField val intervalItem: Int = R.layout.business_hours_interval_item
}
