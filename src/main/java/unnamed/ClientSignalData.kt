/*
 * Holds an optional snapshot of device signals, with one nullable field per signal type; any
 * signal not supplied stays null.
 */
package unnamed

data class ClientSignalData(
    val airplaneMode: SignalTypes.AirplaneMode? = null,
    val charging: SignalTypes.Charging? = null,
    val doNotDisturb: SignalTypes.DoNotDisturb? = null,
    val lightSensor: SignalTypes.LightSensor? = null,
    val screenRotation: SignalTypes.ScreenRotation? = null,
    val wifi: SignalTypes.WifiSignal? = null,
    val screenUnlocked: SignalTypes.ScreenUnlocked? = null,
    val orientation: SignalTypes.Orientation? = null
)
