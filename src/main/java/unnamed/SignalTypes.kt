/*
 * Each subclass wraps one reading in private properties behind accessor methods, except
 * WifiSignal, whose two flags are public properties. As data classes they compare and hash by
 * their readings, so two snapshots holding the same reading of a signal are equal values.
 */
package unnamed

/**
 * The device signals that a client signal snapshot ([ClientSignalData]) carries, one value class each.
 */
sealed class SignalTypes {
    data class AirplaneMode(private val enabled: Boolean) : SignalTypes() {
        fun enabled(): Boolean = enabled
    }

    data class Charging(private val charging: Boolean, private val chargePercent: Double) : SignalTypes() {
        fun isCharging(): Boolean = charging

        fun chargePercent(): Double = chargePercent
    }

    /**
     * DoNotDisturb(true) does not equal AirplaneMode(true), because data-class equality also
     * requires the same class.
     */
    data class DoNotDisturb(private val enabled: Boolean) : SignalTypes() {
        fun enabled(): Boolean = enabled
    }

    data class LightSensor(private val lux: Double) : SignalTypes() {
        fun lux(): Double = lux
    }

    data class Orientation(private val azimuth: Float, private val pitch: Float, private val roll: Float) : SignalTypes() {
        fun azimuth(): Float = azimuth

        fun pitch(): Float = pitch

        fun roll(): Float = roll
    }

    data class ScreenRotation(private val rotation: Rotation) : SignalTypes() {
        fun rotation(): Rotation = rotation
    }

    data class ScreenUnlocked(private val screenUnlocked: Boolean) : SignalTypes() {
        fun screenUnlocked(): Boolean = screenUnlocked
    }

    data class WifiSignal(val wifiEnabled: Boolean, val wifiConnected: Boolean) : SignalTypes()
}
