package unnamed

/** A focus participant's state, as its observers read it. */
interface ParticipantStateBase {

    /** True while the participant holds the focus itself. */
    val isEnabled: Boolean
}
