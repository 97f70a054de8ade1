/*
 * Reads this user's feature switches to decide how long to delay notification signals and which
 * single Openback signal to request.
 */
package unnamed

import com.twitter.util.user.UserIdentifier

object NotificationSignalConfig {
    fun getSignalsDelay(userIdentifier: UserIdentifier): Long {
        // Returns 0 when the switch has no value, through the supplied default.
        return FeatureSwitches.get(userIdentifier).getLong("android_notifications_signals_delay", 0L)
    }

    fun getSignalConfig(userIdentifier: UserIdentifier): OpenbackSignals {
        // Each recognised switch string yields an OpenbackSignals with exactly one signal set, and
        // decisions_1 to decisions_4 pick CLICK, INTERACT, AWAKE and PATTERN in that order. Any
        // value that matches no case returns OpenbackSignals with every signal left at its
        // default.
        when (FeatureSwitches.get(userIdentifier).getString("android_notifications_signals_signal_type")) {
            "battery_charging" -> {
                return OpenbackSignals(
                    openbackBatteryChargingStatus = BatteryChargingStatus(true),
                )
            }
            "headphone" -> {
                return OpenbackSignals(
                    openbackHeadphonesSignal = OpenbackHeadphonesSignal(true)
                )
            }
            "unlock" -> {
                return OpenbackSignals(
                    openbackUnlockSignal = OpenbackUnlockSignal(true)
                )
            }
            "decisions_1" -> {
                return OpenbackSignals(
                    openbackDeviceDecisionsSignal = DeviceDecisionsSignal(InteractionType.CLICK)
                )
            }
            "decisions_2" -> {
                return OpenbackSignals(
                    openbackDeviceDecisionsSignal = DeviceDecisionsSignal(InteractionType.INTERACT)
                )
            }
            "decisions_3" -> {
                return OpenbackSignals(
                    openbackDeviceDecisionsSignal = DeviceDecisionsSignal(InteractionType.AWAKE)
                )
            }
            "decisions_4" -> {
                return OpenbackSignals(
                    openbackDeviceDecisionsSignal = DeviceDecisionsSignal(InteractionType.PATTERN)
                )
            }
            else -> {
                return OpenbackSignals()
            }
        }
    }
}
