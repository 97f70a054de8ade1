/*
 * Warms network connections in the background phase of app start-up, using the traffic layer from
 * TrafficMapModule as the warmer. After initialize runs, warming is triggered by every session
 * event and by every change of connectivity from disconnected to connected. Each trigger goes
 * through warmConnections, which first checks a feature switch.
 */
package unnamed

import android.content.Context
import com.twitter.util.connectivity.TwConnectivityChangeEvent

class ConnectionWarmingInitializer : AppComponent<Void> {

    override val name: String = "connection-warming"

    override val phase: AppComponent.Phase = AppComponent.Phase.BACKGROUND

    override fun initialize(appContext: Context, args: Void?) {
        val connectionWarmer = TrafficMapModule.getInstance().trafficLayer

        SessionHelper.getSession().getEvents().observe().subscribe {
            warmConnections(connectionWarmer)
        }

        ConnectivityChangeSubscriber.getInstance().addListener(object : ProgressListener3<TwConnectivityChangeEvent> {
            // This starts as true, so a first event that reports a connection does not warm. Only
            // a change from false to true warms: for the events connected, disconnected,
            // connected, warming runs once, on the third event.
            private var wasConnected = true
            override fun onEvent(event: TwConnectivityChangeEvent) {
                val connected = event.isConnected
                if (connected != this.wasConnected) {
                    this.wasConnected = connected
                    if (connected) {
                        warmConnections(connectionWarmer)
                    }
                }
            }
        })
    }

    fun warmConnections(connectionWarmer: ConnectionWarmer) {
        // Warming runs only when this feature-switch call returns false, and then prepare always
        // comes before warm.
        if (!FeatureSwitches.getInstance().isEnabled("android_network_host_warming_7062", "disabled")) {
            connectionWarmer.prepare()
            connectionWarmer.warm()
        }
    }
}
