/*
 * Represents a tournament-standings timeline entry that turns itself into a
 * TournamentStandingsItem builder. The builder gets the id, sort index, expiry and scribe info,
 * plus the standings.
 */
package unnamed

class TournamentStandingsEntry(
    id: String,
    sortIndex: Long,
    scribeInfo: ClientEventInfo?,
    feedbackInfo: ContactSelection?,
    expiryTime: Long,
    isDispensable: Boolean,
    private val tournamentStandings: TournamentStandings,
) : BaseTimelineEntry(
    id,
    sortIndex,
    scribeInfo,
    feedbackInfo,
    expiryTime,
    isDispensable,
), BaseTimelineEntry.BuilderFactory {

    override fun createBuilder(
        globalObjects: ThreadContext,
        responseObjects: TimelineMetadataMap
    ): Entity.Builder<*, out Entity.Builder<*, *>> {
        val builder: TournamentStandingsItem.Builder = TournamentStandingsItem.Builder()
            .setEntityId(entityId).setSortIndex(sortIndex).setExpiryTime(expiryTime).setScribeInfo(scribeInfo)
        // Copied to a local so the null check and the later use see the same value. When there is
        // no feedback, null is set on the builder and the response map is not consulted.
        val feedback = feedbackInfo
        val context = if (feedback != null) responseObjects.resolveFeedbackInfo(feedback) else null
        return builder.setFeedbackInfo(context)
            .setTournamentStandings(tournamentStandings)
    }
}
