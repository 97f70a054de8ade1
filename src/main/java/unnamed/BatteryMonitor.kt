/*
 * Watches battery-changed broadcasts and passes each one, parsed into a Sample, to the registered
 * listeners. start registers one shared receiver. That receiver calls every listener under the
 * same lock that guards the listener set, and addListener takes that lock too, so adding never
 * overlaps with delivery. stop unregisters the receiver, then releases and drops all listeners.
 */
package unnamed

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.BatteryManager

public class BatteryMonitor(public val context: Context) {

    private val lock = Any()
    private val listeners = mutableSetOf<Listener>()
    /**
     * The receiver gets the live listener set and the lock itself, so listeners added after
     * construction still receive samples.
     */
    private val receiver = BatteryStateReceiver(listeners, lock)

    private var registered: Boolean = false

    public interface Listener {
        public fun onSample(Sample: Sample)
        public fun release()
    }

    public data class Sample(
        val timestamp: Long,
        val isCharging: Boolean,
        val celsius: Float?,
        val percent: Float?
    ) {
        public companion object {
            public fun fromIntent(intent: Intent): Sample {
                val timestamp = Clock.now()
                val status = intent.readIntExtra(BatteryManager.EXTRA_STATUS)
                // A full battery also counts as charging, so a device at 100% on the charger
                // reports true.
                val isCharging = status == BatteryManager.BATTERY_STATUS_CHARGING ||
                    status == BatteryManager.BATTERY_STATUS_FULL
                val temperatureCentiCelsius = intent.readIntExtra(BatteryManager.EXTRA_TEMPERATURE)
                // The raw value is divided by ten, e.g. 253 gives 25.3f; a missing extra leaves
                // the temperature null.
                val temperature = temperatureCentiCelsius?.let { centiCelsius ->
                    centiCelsius / 10.0f
                }
                val level = intent.readIntExtra(BatteryManager.EXTRA_LEVEL)
                val scale = intent.readIntExtra(BatteryManager.EXTRA_SCALE)
                // A percent is derived only when both extras exist and the scale is positive, e.g.
                // level 45 with scale 50 gives 4500 / 50 = 90.0f; otherwise it is null.
                val percent = if (level != null &&
                    scale != null &&
                    scale > 0
                ) {
                    (level * 100).toFloat() / scale
                } else null
                return Sample(timestamp, isCharging, temperature, percent)
            }
        }
    }

    public fun addListener(listener: Listener): Boolean =
        synchronized(lock) { listeners.add(listener) }

    /**
     * The receiver is registered only when it is not already registered. onStarted runs under the
     * lock, and only on the call that actually registered.
     */
    public fun start(onStarted: ((BatteryMonitor) -> Unit)?) {
        synchronized(lock) {
            if (!registered) {
                context.registerReceiver(receiver, IntentFilter(Intent.ACTION_BATTERY_CHANGED))
                registered = true
                onStarted?.invoke(this)
            }
        }
    }

    public fun stop() {
        synchronized(lock) {
            // If unregistering throws, the outer catch swallows the exception, so the release loop
            // and the clear are skipped and the listeners stay in place.
            try {
                registered = false
                context.unregisterReceiver(receiver)
                // A listener that throws in release is logged, and the loop goes on to release the
                // rest.
                listeners.forEach { listener ->
                    try {
                        listener.release()
                    } catch (e: Exception) {
                        Logger.d(LOG_TAG, "BatteryMonitor.Listener failed in release()", e)
                    }
                }
                listeners.clear()
            } catch (e: Exception) {
                // Ignored, e.g. when the receiver is not registered
            }
        }
    }

    public class BatteryStateReceiver(
        private val listeners: Iterable<Listener>,
        private val lock: Any
    ) : BroadcastReceiver() {

        @Suppress("RedundantNullableReturnType")
        override fun onReceive(context: Context?, intent: Intent?) {
            if (intent != null) {
                val sample: Sample? = Sample.fromIntent(intent)
                if (sample != null) {
                    synchronized(lock) {
                        listeners.forEach { listener ->
                            listener.onSample(sample)
                        }
                    }
                }
            }
        }
    }

    public companion object {
        /**
         * Treats -1 as absent, so an extra whose real value is -1 also reads as null.
         */
        private fun Intent.readIntExtra(extra: String): Int? =
            getIntExtra(extra, -1).takeIf { it != -1 }

        private const val LOG_TAG = "BatteryMonitor"
    }
}
