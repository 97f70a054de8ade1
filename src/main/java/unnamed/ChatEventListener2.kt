/*
 * Callbacks for a guest session: participant state transitions, and single-field changes reported
 * with the old value, the new value and the current state.
 */
package unnamed

interface ChatEventListener2 {

    fun onEvent(
        session: GuestSession,
        previousState: ChatGuestStateMapper.ParticipantState,
        newState: ChatGuestStateMapper.ParticipantState
    )

    fun onFieldChanged(
        key: String,
        previousValue: String,
        isChanged: Boolean,
        newValue: String,
        state: ChatGuestStateMapper.ParticipantState
    )
}
