/*
 * Immutable fleet thread for an audio space whose participants are the owning user followed by the
 * guests, with no video URLs; listeners are kept separately.
 */
package unnamed

data class CompactSpacebarFleetThread(
    override val fleetThreadId: String,
    override val scribeThreadId: String,
    override val user: TwitterUser,
    override val fullyRead: Boolean,
    val broadcastId: String,
    val guests: List<TwitterUser>,
    val listeners: List<TwitterUser>,
    val audioSpace: AudioSpace2
) : FleetThreadBase(
    fleetThreadId,
    scribeThreadId,
    user,
    fullyRead,
    participants = listOf(user) + guests,
    rawVideoUrls = listOf()
)
