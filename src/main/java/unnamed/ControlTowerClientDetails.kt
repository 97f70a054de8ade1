/*
 * Captures the client's time-zone offset in minutes and its network and radio status. create reads
 * these from a time zone, a clock and a NetworkInfo2 model. By default it uses the device time
 * zone, SystemClock2.get() and a new model.
 */
package unnamed

import java.util.TimeZone

data class ControlTowerClientDetails(
    val timeZoneOffsetMinutes: Long,
    val networkStatus: ControlTowerNetworkStatus,
    val radioStatus: ControlTowerRadioStatus
) {
    companion object {
        fun create(
            timeZone: TimeZone = TimeZone.getDefault(),
            clock: SystemClock2 = SystemClock2.get(),
            clientNetworkStatusModel: NetworkInfo2 = NetworkInfo2()
        ): ControlTowerClientDetails {
            val offsetMinutes = Clock3.offsetMinutes(timeZone, clock)
            val networkStatus = clientNetworkStatusModel.mNetworkStatus
            val radioStatus = clientNetworkStatusModel.mRadioStatus
            return ControlTowerClientDetails(offsetMinutes, networkStatus, radioStatus)
        }
    }
}
