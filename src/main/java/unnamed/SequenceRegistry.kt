/*
 * Holds fixed, read-only lists of promoted event types and precomputed unified card click event
 * names for other code to look up. Several lists hold the same members in different orders, so
 * list equality, which depends on order, treats them as different values.
 */
package unnamed

import unnamed.CardComponent.APP_STORE_DETAILS
import unnamed.CardComponent.BUTTON_GROUP
import unnamed.CardComponent.DETAILS
import unnamed.CardComponent.IMAGE
import unnamed.CardComponent.VIDEO
import unnamed.CardDestination.APP_STORE
import unnamed.CardDestination.BROWSER
import unnamed.CardDestination.BROWSER_WITH_DOCKED_MEDIA
import unnamed.CardEventType.CLICK
import unnamed.PromotedEvent.*

/**
 * Groups of promoted event types and unified card click event names.
 */
object SequenceRegistry {

    // sessionEndEvents holds these same three types in another order, and displayPrerequisites
    // leaves out LONG_DWELL_VIEW.
    val viewTimeEvents = listOf(LONG_DWELL_VIEW, DISPLAY_SESSION, IMPRESSION)
    val displayPrerequisites =  listOf(DISPLAY_SESSION, IMPRESSION)
    val sessionEndEvents = listOf(DISPLAY_SESSION, LONG_DWELL_VIEW, IMPRESSION)

    // Dwell and close events
    val dwellShortCloseScrollEvents = listOf(DWELL_SHORT, CLOSE_WEBVIEW, SCROLL_WEBVIEW)
    val closeEvents = listOf(CLOSE_WEBVIEW)
    // Each dwell list pairs one dwell level with CLOSE_WEBVIEW, and the short-dwell list above
    // also adds SCROLL_WEBVIEW.
    val dwellLongCloseEvents = listOf(DWELL_LONG, CLOSE_WEBVIEW)
    val dwellMediumCloseEvents = listOf(DWELL_MEDIUM, CLOSE_WEBVIEW)
    val unifiedCardEvents = listOf(UNIFIED_CARD)
    val dwellShortCloseEvents = listOf(DWELL_SHORT, CLOSE_WEBVIEW)

    // Click events
    val clickPairs =
        listOf(
            URL_CLICK, PROFILE_IMAGE_CLICK,
            HASHTAG_CLICK, USER_MENTION_CLICK,
            VIEW_DETAILS
        )

    // Video content playback events
    val videoPlaybackEvents = listOf(
        VIDEO_CONTENT_PLAYBACK_START, VIDEO_CONTENT_PLAYBACK_25,
        VIDEO_CONTENT_PLAYBACK_50, VIDEO_CONTENT_PLAYBACK_75,
        VIDEO_CONTENT_PLAYBACK_95, VIDEO_CONTENT_PLAYBACK_COMPLETE,
        VIDEO_CONTENT_VIEW, VIDEO_CONTENT_VIEW_THRESHOLD,
        VIDEO_CONTENT_6SEC_VIEW, VIDEO_CONTENT_GROUPM_VIEW,
        VIDEO_CONTENT_1SEC_VIEW, VIDEO_CONTENT_PLAY_FROM_TAP,
        VIDEO_CONTENT_MRC_VIEW, VIDEO_CONTENT_SHORT_FORM_COMPLETE
    )


    // This list, sessionVideoPlaybackPairs and videoLongDwellPlaybackPairs share the same four
    // types in different orders, while videoSessionPairs leaves out LONG_DWELL_VIEW.
    val dwellClickClosePairs = listOf(
        LONG_DWELL_VIEW, DISPLAY_SESSION, VIDEO_SESSION, IMPRESSION
    )

    val videoSessionPairs = listOf(
        DISPLAY_SESSION, VIDEO_SESSION, IMPRESSION
    )

    val sessionVideoPlaybackPairs = listOf(
        DISPLAY_SESSION, LONG_DWELL_VIEW, VIDEO_SESSION, IMPRESSION
    )

    val videoLongDwellPlaybackPairs = listOf(
        VIDEO_SESSION, LONG_DWELL_VIEW, DISPLAY_SESSION, IMPRESSION
    )

    // Unified card click event names
    val clickEventName = UnifiedCardEvent(CLICK, IMAGE, BROWSER).toString()
    // Each name is the toString of a CLICK event, so its text follows UnifiedCardEvent's
    // formatting. The names here differ only by component and destination.
    val detailsEventName = UnifiedCardEvent(CLICK, DETAILS, BROWSER).toString()
    val videoEventName = UnifiedCardEvent(CLICK, VIDEO, BROWSER_WITH_DOCKED_MEDIA).toString()
    // appStore shares the IMAGE component with clickEventName but targets APP_STORE instead of
    // BROWSER.
    val appStore = UnifiedCardEvent(CLICK, IMAGE, APP_STORE).toString()
    val appStoreDetails = UnifiedCardEvent(CLICK, APP_STORE_DETAILS, APP_STORE).toString()
    val appStoreButtons = UnifiedCardEvent(CLICK, BUTTON_GROUP, APP_STORE).toString()

}
