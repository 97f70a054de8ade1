package unnamed

/**
 * Carries a single flag telling whether the device is charging, like the other Openback signals.
 */
data class OpenbackBatteryChargingStatus(val charging: Boolean)

/** The name under which the signal config builds it. */
typealias BatteryChargingStatus = OpenbackBatteryChargingStatus
