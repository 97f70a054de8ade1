/*
 * Logs impressions of a top-players timeline item for the current user, under the page and section
 * of the scribe association.
 */
package unnamed

import com.twitter.util.user.UserIdentifier

class TournamentTopPlayersScribe(
    private val currentUser: UserIdentifier,
    private val eventReporter: Analytics,
    private val scribeAssociation: ScribeAssociation2
) {
    /**
     * The component comes from the item's scribe info and is empty when that info is absent; the
     * element is always empty and the action is impression.
     */
    public fun logImpression(tournamentTopPlayersItem: TopPlayersTimelineItem) {
        eventReporter.report(
            ClientEventLog(
                currentUser, EventName.create(
                    scribeAssociation.page,
                    scribeAssociation.section,
                    tournamentTopPlayersItem.scribeInfo?.component ?: "",
                    "", "impression"
                )
            )
        )
    }
}
