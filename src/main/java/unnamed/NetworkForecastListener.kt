/*
 * Tracks whether the network forecast is at most POOR and reports readiness as the opposite. Init
 * registers the listener and seeds the flag from combinedLastItem; each event then overwrites the
 * flag, and destroy unregisters.
 */
package unnamed

import com.twitter.util.forecaster.NetworkForecastChangedEvent

internal class NetworkForecastListener(
    private val networkDetails: NetworkForecastSubscription
) : Teardown,
    ProgressListener3<NetworkForecastChangedEvent> {
    private var poorNetwork: Boolean

    init {
        networkDetails.register(this)
        poorNetwork =
            networkDetails.combinedLastItem.isAtMost(NetworkQuality.POOR)
    }

    override fun isReady() = !poorNetwork

    override fun destroy() {
        networkDetails.unregister(this)
    }

    override fun onEvent(payload: NetworkForecastChangedEvent) {
        poorNetwork =
            payload.forecast.isAtMost(NetworkQuality.POOR)
    }
}
