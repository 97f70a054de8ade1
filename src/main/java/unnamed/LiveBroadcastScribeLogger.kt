/*
 * Turns live-broadcast listener callbacks into analytics client events. Each override picks an
 * element and an action string and builds an event name with one of two private builders. Both
 * builders use the page from the scribe association and the component "newscamera"; they differ
 * only in the section, "hydra" or "live". logEvent then wraps the name in a ClientEventBuilder for
 * the user and logs it through AnalyticsLogger2. Only the two timing callbacks attach an item; the
 * ID arguments of the other callbacks are not put into events.
 */
package unnamed

import com.twitter.util.user.UserIdentifier

class LiveBroadcastScribeLogger(
    private val userIdentifier: UserIdentifier,
    private val scribeAssociation: ScribeAssociation) :
    LiveBroadcastListener, LiveEventListener, LiveInteractionListener
{
    // Used for the "hydra" section, for example onGuestAdded passes element "guest_list" and
    // action "accept_guest".
    private fun buildHydraEvent(element: String, action: String): EventNameBuilder {
        return EventNameBuilder.create(
            scribeAssociation.page, "newscamera", "hydra",
            element, action)
    }

    // Same layout as buildHydraEvent, but with section "live", for example onStageOpened passes
    // element "user" and action "select".
    private fun buildLiveEvent(element: String, action: String): EventNameBuilder {
        return EventNameBuilder.create(
            scribeAssociation.page, "newscamera", "live",
            element, action)
    }

    // item defaults to null, so most callbacks log only the event name; the two timing callbacks
    // pass an item.
    private fun logEvent(eventName: EventNameBuilder, item: ScribeItem2? = null) {
        val event = ClientEventBuilder(userIdentifier, eventName).apply {
            addItems(nullableListOf(item))
        }
        AnalyticsLogger2.log(event)
    }

    override fun onHandRaised() {
        logEvent(buildHydraEvent("video", ""))
    }

    override fun onGuestAdded(guestId: String) {
        logEvent(buildHydraEvent("guest_list", "accept_guest"))
    }

    override fun onGuestRemoved(guestId: String) {
        logEvent(buildHydraEvent("guest_list", "cancel_join"))
    }

    override fun onGuestLeft(guestId: String) {
        logEvent(buildHydraEvent("in_broadcast_chat_prompt", "cancel_join"))
    }

    override fun onRecordingStarted() {
        logEvent(buildHydraEvent("guest_list", "impression"))
    }

    override fun onTimeElapsed(time: Long) {
        // A new item is built on each call to carry the elapsed time, and it is logged under
        // element "configure" with action "fail".
        val item = ScribeItem2()
        item.elapsedTime = time
        logEvent(buildHydraEvent("configure", "fail"), item)
    }

    override fun onDurationUpdated(updatedMs: Long) {
        // Same shape as onTimeElapsed, but the event is logged with action "success" and carries
        // updatedMs as the elapsed time.
        val item = ScribeItem2()
        item.elapsedTime = updatedMs
        logEvent(buildHydraEvent("configure", "success"), item)
    }

    override fun onStageOpened() {
        logEvent(buildLiveEvent("user", "select"))
    }

    override fun onStageClosed() {
        logEvent(buildLiveEvent("live_invitation", "send"))
    }

    override fun onSpeakerPromoted() {
        logEvent(buildLiveEvent("user", "deselect"))
    }

    override fun onSpeakerDemoted() {
        logEvent(buildLiveEvent("live_invitation", "open"))
    }

    override fun onRoomClosed() {
        logEvent(buildLiveEvent("live_inflight_invitation", "send"))
    }

    override fun onGuestPromoted(guestId: String) {
        logEvent(buildHydraEvent("chiclet", "cancel_join"))
    }

    override fun play() {
        logEvent(buildLiveEvent("chat_message_action_sheet", "unmute"))
    }

    override fun rewind() {
        logEvent(buildLiveEvent("chat_message_action_sheet", "mute"))
    }

    override fun onChatMessageBlock() {
        logEvent(buildLiveEvent("chat_message_action_sheet", "block"))
    }

    override fun onChatMessageViewProfile() {
        logEvent(buildLiveEvent("chat_message_action_sheet", "view_profile"))
    }

    override fun onProfileBlock() {
        logEvent(buildLiveEvent("profile_sheet", "block"))
    }

    override fun onHostChanged() {
        logEvent(buildHydraEvent("configure", ""))
    }

    override fun onGuestMenuViewProfile() {
        logEvent(buildHydraEvent("guest_context_menu", "view_profile"))
    }

    override fun onGuestMenuBlock() {
        logEvent(buildHydraEvent("guest_context_menu", "block"))
    }

    override fun onGuestInvited() {
        logEvent(buildLiveEvent("live_invitees_button", "click"))
    }

    override fun onGuestKicked(userId: String) {
        logEvent(buildHydraEvent("in_broadcast_chat_prompt", "remove_guest"))
    }

    override fun onUserMuted(guestId: String) {
        logEvent(buildHydraEvent("in_broadcast_chat_prompt", "accept_guest"))
    }

    override fun onUserReported(userId: String) {
        logEvent(buildHydraEvent("guest_list", "remove_guest"))
    }

    override fun onUserBlocked(userId: String) {
        logEvent(buildHydraEvent("chiclet", "remove_guest"))
    }
}
