/*
 * Gives the base filter three sequences, plus three app-store event names as its terminating
 * events.
 */
package unnamed

class SafetyModeFilterConfig : FilterConfigBase(
    impressionSequences = listOf(
        ImpressionSequenceTracker(),
        ClickSequence(),
        AppStoreSequence()
    ),
    terminatingEvents = listOf(
        SequenceRegistry.appStoreEventName,
        SequenceRegistry.appStoreDetailsEventName,
        SequenceRegistry.appStoreButtonEventName
    )
)
