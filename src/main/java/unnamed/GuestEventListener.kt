/*
 * Callbacks for guest, speaker, stage, recording and room events, each with an empty default body,
 * so an implementer overrides only the events it needs. NONE relies on those defaults: an object
 * expression with no members is already a complete listener.
 */
package unnamed

public interface GuestEventListener {
    public fun onGuestJoined(guestId: String) {}
    public fun onGuestLeft(guestId: String) {}
    public fun onGuestPromoted(guestId: String) {}
    public fun onGuestRemoved(guestId: String) {}
    public fun onGuestAdded(guestId: String) {}
    public fun onGuestKicked(guestId: String) {}
    public fun onGuestInvited() {}
    public fun onHostChanged() {}
    /**
     * Unlike its neighbours, this is a setter-style callback that receives the new muted flag, and
     * it also defaults to doing nothing.
     */
    public fun setMuted(muted: Boolean) {}
    public fun onRoomClosed() {}
    public fun onTimeElapsed(elapsedTime: Long) {}
    public fun onRecordingStarted() {}
    public fun onUserBlocked(userId: String) {}
    public fun onUserMuted(userId: String) {}
    public fun onUserReported(guestId: String) {}
    public fun onInviteAccepted() {}
    public fun onSpeakerPromoted() {}
    public fun onSpeakerDemoted() {}
    public fun onDurationUpdated(duration: Long) {}
    public fun onHandRaised() {}
    public fun onStageOpened() {}
    public fun onStageClosed() {}

    public companion object {
        /**
         * A non-null listener that ignores all events.
         */
        @JvmField
        public val NONE: GuestEventListener = object : GuestEventListener {}
    }
}
