/*
 * Default factories for a connectivity gate and for log sinks; the sink set holds one reporter
 * sink only when ReporterConfig is enabled.
 */
package unnamed

import android.content.Context

interface ReporterProvider {
    fun createConnectionInfo(context: Context): FeatureGate3 {
        return object : FeatureGate3 {
            /**
             * Connectivity is read once, at creation, and isEnabled never checks it again.
             */
            private val enabled = DeviceUtils.isConnected(context)

            override fun isEnabled(): Boolean {
                return enabled
            }
        }
    }

    fun createReporters(): Set<LogSink> {
        return if (ReporterConfig.isEnabled())
            SetBuilder.of(ReporterSink(EventReporter()))
        else
            SetBuilder.empty()
    }
}
