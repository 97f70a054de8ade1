/*
 * Decides for each event whether the live event landing page uses the score card redesign,
 * rereading the feature switches on every call.
 */
package unnamed

private val LiveEventLandingPageRedesignEventIds: List<String>
    get() =
        FeatureSwitches
            .getCurrent()
            .getList("live_event_landing_page_score_card_redesign_event_ids")

private val LiveEventLandingPageRedesign: Boolean
    get() =
        FeatureSwitches
            .getCurrent()
            .getBoolean("live_event_landing_page_score_card_redesign", false)

/**
 * True when the global switch is on, or else when eventId is in the switch's list of event ids.
 */
fun shouldUseRedesign(eventId: String): Boolean =
    LiveEventLandingPageRedesign || eventId in LiveEventLandingPageRedesignEventIds
