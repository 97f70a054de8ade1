/*
 * Routes impression log events to one anomaly detector per impression id. The constructor
 * subscribes to the logger's impression stream on the background scheduler, and each event goes
 * through dispatch, which looks up or creates the detector for that impression and passes the
 * event to it. The detector kind is fixed by the card type of the first event seen for an
 * impression: a feature switch per card type picks a state machine or NoOpDetector, and unknown
 * card types always get NoOpDetector.
 */
package unnamed

import io.reactivex.disposables.CompositeDisposable

internal class AnomalyDetectorRouter(
    eadPromotedReporter: ImpressionEventLogger,
) {
    /**
     * LinkedHashMap keeps detectors in the order their impressions first arrived; this class never
     * removes entries, so the map grows with each new impression id.
     */
    private val detectorsByEventType: MutableMap<String, AnomalyDetector> = LinkedHashMap()
    val detectors: MutableMap<String, AnomalyDetector> get() = detectorsByEventType

    private val disposables = CompositeDisposable()

    init {
        disposables.add(eadPromotedReporter.impressionEvents.subscribeOn(AppSchedulers.background()).subscribe { onEvent(it) })
    }

    private fun onEvent(log: EadPromotedLog) {
        dispatch(log)
    }

    private fun createDetector(log: EadPromotedLog): AnomalyDetector {
        return when (log.cardType) {
            "video_website" -> {
                val isStateMachineEnabled =
                    FeatureSwitches.current.getBoolean("promoted_event_anomaly_detector_video_website_state_machine_enabled")
                if (isStateMachineEnabled) {
                    TopLevelRailRestStateConfig2()
                } else {
                    NoOpDetector
                }
            }
            "image_app" -> {
                val isStateMachineEnabled =
                    FeatureSwitches.current.getBoolean("promoted_event_anomaly_detector_image_app_card_state_machine_enabled")
                if (isStateMachineEnabled) {
                    SafetyModeFilterConfig()
                } else {
                    NoOpDetector
                }
            }
            "image_website" -> {
                val isStateMachineEnabled =
                    FeatureSwitches.current.getBoolean("promoted_event_anomaly_detector_image_website_state_machine_enabled")
                if (isStateMachineEnabled) {
                    DefaultFilterChain()
                } else {
                    NoOpDetector
                }
            }
            else -> {
                NoOpDetector
            }
        }
    }

    fun dispatch(log: EadPromotedLog) {
        detectors
            .getOrPut(log.impressionId) { createDetector(log) }
            .process(log)
    }

}
