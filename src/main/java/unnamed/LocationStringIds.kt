package unnamed

/** The location settings' texts. */
object LocationStringIds {
    /** The dialog that asks to turn on the location services. */
    @JvmField
    val enableLocationServices: Int = R.string.location_settings_enable_location_services
}
