/*
 * Exposes a main and a background BandwidthEstimator2, and its companion fetches the registered
 * implementation from ServiceLocator8. The nested factory has default builders. createPlayer wraps
 * a listener that turns each bandwidth callback into a VIDEO BroadcastEvent2 sent on the given
 * broadcaster.
 */
package unnamed

import android.content.Context

interface PlayerProvider2 : BaseHost {
    val player: BandwidthEstimator2

    val backgroundPlayer: BandwidthEstimator2

    companion object {
        fun create(): PlayerProvider2 = ServiceLocator8.instance().get(PlayerProvider2::class.java)
    }

    interface PlayerFactory {

        fun createPlayer(eventBroadcaster: EventBroadcaster<BroadcastEvent2>): BandwidthEstimator2 {
            // Only loadDuration and bitrate reach the event, as its fourth and fifth arguments.
            // The other numeric arguments are fixed at 0.0.
            return PlayerWrapper(
                BandwidthEstimator2.Listener { bitrate, loadDuration, bytesLoaded ->
                    eventBroadcaster.broadcast(
                        BroadcastEvent2(
                            DataUsageType.VIDEO,
                            TimeValue(0.0),
                            ProbabilityValue(0.0),
                            TimeValue(loadDuration.toDouble()),
                            ProbabilityValue(bitrate.toDouble()),
                            ProbabilityValue(0.0)
                        )
                    )
                }
            )
        }

        fun createDefaultPlayer(context: Context): BandwidthEstimator2 = PlayerBuilder.Builder(context).setTimeoutMs(-1).build()
    }
}
