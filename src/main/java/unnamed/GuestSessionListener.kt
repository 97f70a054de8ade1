package unnamed

/**
 * Defines a callback for a Caller Session to provide updates about the Guest Session.
 */
internal interface GuestSessionListener {
    fun onStateChanged(state: PointerGesture)

    /**
     * guest and reaction may be null; isEnabled is always supplied.
     */
    fun onGuestUpdated(guest: SignalHandler?, reaction: ReactionType?, isEnabled: Boolean)

    fun onGuestRemoved(guest: SignalHandler?)
}
