/*
 * Immutable holder of up to five optional device signals, each defaulting to null and exposed
 * through plain getters. Two holders are equal when every signal matches, nulls included. hashCode
 * is built from the same five values, which keeps it consistent with equals.
 */
package unnamed

/**
 * Holds the Openback signal values.
 */
class OpenbackSignals(private val openbackUnlockSignal: OpenbackUnlockSignal? = null,
                      private val openbackDeviceDecisionsSignal: DeviceDecisionsSignal? = null,
                      private val openbackHeadphonesSignal: OpenbackHeadphonesSignal? = null,
                      private val openbackBatteryChargingStatus: OpenbackBatteryChargingStatus? = null,
                      private val openbackRingerVolumeSignal: OpenbackRingerVolumeSignal? = null) {

    fun getUnlockSignal() = openbackUnlockSignal

    fun getDeviceDecisionsSignal() = openbackDeviceDecisionsSignal

    fun getHeadphonesSignal() = openbackHeadphonesSignal

    fun getBatteryChargingStatus() = openbackBatteryChargingStatus

    fun getRingerVolumeSignal() = openbackRingerVolumeSignal

    /**
     * Compares each signal pairwise with ==, so two holders whose signals are all null are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OpenbackSignals) return false

        if (openbackUnlockSignal != other.openbackUnlockSignal) return false
        if (openbackDeviceDecisionsSignal != other.openbackDeviceDecisionsSignal) return false
        if (openbackHeadphonesSignal != other.openbackHeadphonesSignal) return false
        if (openbackBatteryChargingStatus != other.openbackBatteryChargingStatus) return false
        if (openbackRingerVolumeSignal != other.openbackRingerVolumeSignal) return false

        return true
    }

    /**
     * Starts from the first signal's hash, or 0 when it is null, then folds in each later signal
     * as 31 times the running result plus that signal's hash or 0; with every signal null, the
     * result is 0.
     */
    override fun hashCode(): Int {
        var result = openbackUnlockSignal?.hashCode() ?: 0
        result = 31 * result + (openbackDeviceDecisionsSignal?.hashCode() ?: 0)
        result = 31 * result + (openbackHeadphonesSignal?.hashCode() ?: 0)
        result = 31 * result + (openbackBatteryChargingStatus?.hashCode() ?: 0)
        result = 31 * result + (openbackRingerVolumeSignal?.hashCode() ?: 0)
        return result
    }

    /**
     * Lists every signal, printing null for the absent ones.
     */
    override fun toString(): String {
        return "OpenbackSignals(" +
                "openbackUnlockSignal=$openbackUnlockSignal, " +
                "openbackDeviceDecisionsSignal=$openbackDeviceDecisionsSignal, " +
                "openbackHeadphonesSignal=$openbackHeadphonesSignal, " +
                "openbackBatteryChargingStatus=$openbackBatteryChargingStatus, " +
                "openbackRingerVolumeSignal=$openbackRingerVolumeSignal)"
    }

}
