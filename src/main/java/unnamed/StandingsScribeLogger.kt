/*
 * Builds client event logs from the association's page and section and sends them to the analytics
 * reporter. showStandingsItem stores the shown item's event info in currentStanding. Every later
 * collapse, tile click or impression reuses that info's component and attaches it to its scribe
 * item. Before that call, the component is an empty string and the info is null.
 */
package unnamed

import com.twitter.util.user.UserIdentifier

/** Logs scribe events for standings. */
class StandingsScribeLogger(
    private val currentUser: UserIdentifier,
    private val eventReporter: Analytics,
    private val scribeAssociation: ScribeAssociation2
) {

    /**
     * Only showStandingsItem assigns this, and it stays null until then.
     */
    var currentStanding: ClientEventInfo? = null
        private set

    /**
     * The event name is built from page, section, component, element and action, in that order.
     */
    private fun createNewClientEventLog(eventComponent: String, eventElement: String, eventAction: String): ClientEventLog {
        val identifier = currentUser
        val page = scribeAssociation.page
        val section = scribeAssociation.section
        return ClientEventLog(identifier, EventName.create(page, section, eventComponent, eventElement, eventAction))
    }

    fun logCollapseToggle(collapsed: Boolean) {
        // The element is left empty. The action is "collapse" when collapsed is true, otherwise
        // "expand".
        eventReporter.log(
            createNewClientEventLog(
                currentStanding?.component.orEmpty(),
                "",
                if (collapsed) "collapse" else "expand"
            ).addScribeItem(ScribeItem().apply {
                clientEventInfo = currentStanding
            })
        )
    }

    fun showStandingsItem(standingsItem: StandingsItem) {
        currentStanding = standingsItem.clientEventInfo
        eventReporter.log(
            createNewClientEventLog(
                currentStanding?.component.orEmpty(),
                "",
                "impression"
            ).addScribeItem(ScribeItem().apply {
                clientEventInfo = currentStanding
                // Records the row count as text; for example, eight standings items give "8".
                value = standingsItem.standings.items.size.toString()
            })
        )
    }

    fun logTournamentClick(standing: TournamentStanding, position: Int) {
        logItem(standing, position, "click")
    }

    fun logImpression(standing: TournamentStanding, position: Int) {
        logItem(standing, position, "impression")
    }

    /**
     * The element "tile" marks per-participant events, where the container events use an empty
     * element.
     */
    private fun logItem(
        standing: TournamentStanding,
        position: Int,
        action: String
    ) {
        val scribeItem = createItem(
            standing.tournamentParticipant.id,
            position
        )
        eventReporter.log(createNewClientEventLog(
            currentStanding?.component.orEmpty(),
            "tile",
            action
        ).addScribeItem(scribeItem))
    }

    /**
     * A null id leaves value null, and position is passed through unchanged.
     */
    private fun createItem(id: String?, position: Int): ScribeItem {
        return ScribeItem().apply {
            this.value = id
            this.position = position
            this.clientEventInfo = currentStanding
        }
    }
}
