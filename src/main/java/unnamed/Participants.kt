package unnamed

/**
 * The people in an audio space: its admins (hosts), speakers and listeners, and how many are in it
 * now.
 */
data class Participants(
    val admins: List<AudioSpaceParticipant>,
    val speakers: List<AudioSpaceParticipant>,
    val listeners: List<AudioSpaceParticipant>,
    val numOnListNow: Int
) {
    /** Everyone in the space: admins, then speakers, then listeners. */
    val participants: List<AudioSpaceParticipant>
        get() = admins + speakers + listeners

    val allParticipants: List<AudioSpaceParticipant>
        get() = participants

    /** How many are in the space now, as the server counts them. */
    val totalParticipantsNumber: Int
        get() = numOnListNow

    companion object {
        private val EMPTY = Participants(emptyList(), emptyList(), emptyList(), 0)

        @JvmStatic
        fun empty(): Participants = EMPTY
    }
}
