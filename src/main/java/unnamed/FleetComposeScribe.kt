/*
 * Reports sticker and text interactions on the fleet compose screen as client events through the
 * analytics reporter. Every event name starts with home, fleets and fleet_entry_compose, takes its
 * element segment from StickerEventNames and ends in an action such as click, delete or
 * impression. Methods that carry details attach one FleetScribeItem built from their arguments;
 * the rest log only the name. The class keeps no state, so the calls are independent and can come
 * in any order.
 */
package unnamed

import android.annotation.SuppressLint

/**
 * Suppresses the lint check for call results that go unused, which covers every log call in the
 * class.
 */
@SuppressLint("CheckResult")
class FleetComposeScribe(private val userEventReporter: Analytics) {
    /**
     * Logs the compose entry click under the composeEntry element, with no item attached.
     */
    fun logComposeClick() {
        userEventReporter.log(
            ClientEventLog(
                EventName(
                    "home",
                    "fleets",
                    "fleet_entry_compose",
                    StickerEventNames.composeEntry(),
                    "click"
                )
            )
        )
    }

    /**
     * Logs a delete of stickers; the four lists go to FleetScribeItem as given, and this class
     * does not check that their sizes match. Move, resize and rotate have the same shape, and only
     * the action differs.
     */
    fun logStickerDelete(stickerIds: List<String>, stickerSources: List<String>, stickerTypes: List<String>, stickerHasMotions: List<Boolean>) {
        userEventReporter.log(
            ClientEventLog(
                EventName(
                    "home",
                    "fleets",
                    "fleet_entry_compose",
                    StickerEventNames.stickerEdit(),
                    "delete"
                )
            ).apply {
                addScribeItem(
                    FleetScribeItem(
                        stickerIds = stickerIds,
                        stickerSources = stickerSources,
                        stickerTypes = stickerTypes,
                        stickerHasMotions = stickerHasMotions
                    )
                )
            }
        )
    }

    /**
     * Uses the same stickerEdit element as delete, with the action move.
     */
    fun logStickerMove(stickerIds: List<String>, stickerSources: List<String>, stickerTypes: List<String>, stickerHasMotions: List<Boolean>) {
        userEventReporter.log(
            ClientEventLog(
                EventName(
                    "home",
                    "fleets",
                    "fleet_entry_compose",
                    StickerEventNames.stickerEdit(),
                    "move"
                )
            ).apply {
                addScribeItem(
                    FleetScribeItem(
                        stickerIds = stickerIds,
                        stickerSources = stickerSources,
                        stickerTypes = stickerTypes,
                        stickerHasMotions = stickerHasMotions
                    )
                )
            }
        )
    }

    /**
     * A single picked sticker is reported with scalar fields instead of lists, under the
     * stickerSelect element.
     */
    fun logStickerClick(stickerId: String, stickerSource: String, stickerType: String, stickerHasMotion: Boolean) {
        userEventReporter.log(
            ClientEventLog(
                EventName(
                    "home",
                    "fleets",
                    "fleet_entry_compose",
                    StickerEventNames.stickerSelect(),
                    "click"
                )
            ).apply {
                addScribeItem(
                    FleetScribeItem(
                        stickerId = stickerId,
                        stickerSource = stickerSource,
                        stickerType = stickerType,
                        stickerHasMotion = stickerHasMotion
                    )
                )
            }
        )
    }

    /**
     * Closing is logged under the stickerSelect element rather than composeEntry, with the action
     * close and no item.
     */
    fun logComposeClose() {
        userEventReporter.log(
            ClientEventLog(
                EventName(
                    "home",
                    "fleets",
                    "fleet_entry_compose",
                    StickerEventNames.stickerSelect(),
                    "close"
                )
            )
        )
    }

    /**
     * The caller's stickerHasMotion flag is stored as mediaHasMotion next to the media load time,
     * for example 320 ms and true.
     */
    fun logComposeImpression(mediaLoadTimeMs: Long, stickerHasMotion: Boolean) {
        userEventReporter.log(
            ClientEventLog(
                EventName(
                    "home",
                    "fleets",
                    "fleet_entry_compose",
                    StickerEventNames.stickerSelect(),
                    "impression"
                )
            ).apply {
                addScribeItem(
                    FleetScribeItem(
                        mediaLoadTimeMs = mediaLoadTimeMs,
                        mediaHasMotion = stickerHasMotion
                    )
                )
            }
        )
    }

    /**
     * Uses the stickerEdit element with the action resize and the same list payload as delete.
     */
    fun logStickerResize(stickerIds: List<String>, stickerSources: List<String>, stickerTypes: List<String>, stickerHasMotions: List<Boolean>) {
        userEventReporter.log(
            ClientEventLog(
                EventName(
                    "home",
                    "fleets",
                    "fleet_entry_compose",
                    StickerEventNames.stickerEdit(),
                    "resize"
                )
            ).apply {
                addScribeItem(
                    FleetScribeItem(
                        stickerIds = stickerIds,
                        stickerSources = stickerSources,
                        stickerTypes = stickerTypes,
                        stickerHasMotions = stickerHasMotions
                    )
                )
            }
        )
    }

    /**
     * Uses the stickerEdit element with the action rotate and the same list payload as delete.
     */
    fun logStickerRotate(stickerIds: List<String>, stickerSources: List<String>, stickerTypes: List<String>, stickerHasMotions: List<Boolean>) {
        userEventReporter.log(
            ClientEventLog(
                EventName(
                    "home",
                    "fleets",
                    "fleet_entry_compose",
                    StickerEventNames.stickerEdit(),
                    "rotate"
                )
            ).apply {
                addScribeItem(
                    FleetScribeItem(
                        stickerIds = stickerIds,
                        stickerSources = stickerSources,
                        stickerTypes = stickerTypes,
                        stickerHasMotions = stickerHasMotions
                    )
                )
            }
        )
    }

    /**
     * Both typing events use the typing element and differ only in action: began_typing here and
     * click in logTypingClick.
     */
    fun logBeganTyping() {
        userEventReporter.log(
            ClientEventLog(
                EventName(
                    "home",
                    "fleets",
                    "fleet_entry_compose",
                    StickerEventNames.typing(),
                    "began_typing"
                )
            )
        )
    }

    fun logTypingClick() {
        userEventReporter.log(
            ClientEventLog(
                EventName(
                    "home",
                    "fleets",
                    "fleet_entry_compose",
                    StickerEventNames.typing(),
                    "click"
                )
            )
        )
    }

    /**
     * The elapsed time is stored in the fleetLineLoadTimeMs field, the same field that
     * logTextImpression fills.
     */
    fun logStickerImpression(elapsedMs: Long) {
        userEventReporter.log(
            ClientEventLog(
                EventName(
                    "home",
                    "fleets",
                    "fleet_entry_compose",
                    StickerEventNames.stickerImpression(),
                    "impression"
                )
            ).apply {
                addScribeItem(
                    FleetScribeItem(
                        fleetLineLoadTimeMs = elapsedMs
                    )
                )
            }
        )
    }

    /**
     * Sends the same payload as logStickerImpression but under the composeImpression element, so
     * only the element tells the two impressions apart.
     */
    fun logTextImpression(elapsedMs: Long) {
        userEventReporter.log(
            ClientEventLog(
                EventName(
                    "home",
                    "fleets",
                    "fleet_entry_compose",
                    StickerEventNames.composeImpression(),
                    "impression"
                )
            ).apply {
                addScribeItem(
                    FleetScribeItem(
                        fleetLineLoadTimeMs = elapsedMs
                    )
                )
            }
        )
    }
}
