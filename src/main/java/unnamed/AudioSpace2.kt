/*
 * Holds one audio space as an immutable value: Long user ids for admins, listeners and speakers
 * who shared a tweet, typed lists of guests, social proof and topics, plus optional counts, state
 * and time strings, and join flags, with the data class's equality and copy.
 */
package unnamed

data class AudioSpace2(
    val broadcastId: String,
    val title: String?,
    val adminTwitterUserIds: List<Long>,
    val listeners: List<Long>,
    val guests: List<AudioSpaceGuest>,
    val socialProof: List<UnhydratedAudioSpaceSocialProof>,
    val topics: List<Topic>,
    val speakersWhoSharedTweet: List<Long>,
    val numTweetsWithSpaceLink: Int?,
    val totalParticipating: Int?,
    val conversationControls: Int,
    val state: String,
    val isEmployeeOnly: Boolean,
    val start: String?,
    val scheduledStart: String?,
    val narrowCastSpaceType: NarrowCastSpaceType,
    val disallowJoin: Boolean,
) {
    companion object {
        /**
         * Preset with every list empty and the optional title, tweet count and times null.
         * totalParticipating is 0 rather than null, and narrowCastSpaceType is None.
         */
        private val EMPTY = AudioSpace2(
            broadcastId = "",
            title = null,
            adminTwitterUserIds = listOf(),
            listeners = listOf(),
            guests = listOf(),
            socialProof = listOf(),
            topics = listOf(),
            speakersWhoSharedTweet = listOf(),
            numTweetsWithSpaceLink = null,
            totalParticipating = 0,
            conversationControls = 0,
            state = "",
            isEmployeeOnly = false,
            start = null,
            scheduledStart = null,
            narrowCastSpaceType = NarrowCastSpaceType.None,
            disallowJoin = false
        )
    }
}
