/*
 * Models a fleet thread backed by an audio space, passing its identity fields to FleetThreadBase
 * with participants set to the host user followed by guests (listeners excluded), no muted
 * participants and no nsfw tier.
 */
package unnamed

data class SpacebarFleetThread(
    override val fleetThreadId: String,
    override val scribeThreadId: String,
    override val user: TwitterUser,
    override val fullyRead: Boolean,
    val broadcastId: String,
    val guests: List<TwitterUser>,
    val listeners: List<TwitterUser>,
    val socialProof: List<AudioSpaceSocialProof>,
    val speakersWhoSharedTweet: List<TwitterUser>,
    val audioSpace: AudioSpace2,
) : FleetThreadBase(
    fleetThreadId = fleetThreadId,
    scribeThreadId = scribeThreadId,
    user = user,
    fullyRead = fullyRead,
    participants = listOf(user) + guests,
    mutedParticipants = emptyList(),
    nsfwTier = null,
)
