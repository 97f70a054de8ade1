/*
 * Translates each EligibilityState into a ClientEventLog named by a fixed five-part EventName.
 * convert is the entry point: it matches the state and builds the name. For three of the
 * type-matched subtypes, it also attaches the event itself through addCreatorScribeItem. The
 * mapper holds no fields, so one instance can convert any number of events.
 */
package unnamed

/**
 * Maps creator events to scribe client event logs.
 */
class CreatorScribeMapper : EventConverter<EligibilityState, ClientEventLog> {

    companion object

    /**
     * Wraps the event in a CreatorScribeItem and adds it to the log; the cast relies on
     * addScribeItem returning a ClientEventLog.
     */
    private fun addCreatorScribeItem(eventLog: ClientEventLog, event: EligibilityState): ClientEventLog {
        return eventLog.addScribeItem(CreatorScribeItem(event)) as ClientEventLog
    }

    /**
     * The when has no else branch, so a new EligibilityState subtype will not compile until it
     * gets a mapping here.
     */
    override fun convert(event: EligibilityState): ClientEventLog {
        return when(event) {
            // Object states build a fresh log from a constant name alone, and empty strings fill
            // the name parts an event leaves unused.
            EligibilityState.Unknown ->
                ClientEventLog(EventName.create("ts_application", "eligibility", "", "agree", "click"))

            EligibilityState.Blocked ->
                ClientEventLog(EventName.create("ts_application", "education", "", "apply", "click"))

            EligibilityState.Cancelled ->
                ClientEventLog(EventName.create("ts_application", "eligibility", "dialog", "cancel", "open"))

            EligibilityState.ErrorState ->
                ClientEventLog(EventName.create("ts_application", "eligibility", "dialog", "confirm", "open"))

            EligibilityState.Disabled ->
                ClientEventLog(EventName.create("ts_application", "submitted", "", "close", "click"))

            EligibilityState.Failed ->
                ClientEventLog(EventName.create("ts_application", "interstitial", "", "continue", "click"))

            EligibilityState.Ready ->
                ClientEventLog(EventName.create("ts_application", "eligibility", "", "help_center", "click"))

            // Pending and Idle share the monetization click and differ only in the first name
            // part.
            EligibilityState.Pending ->
                ClientEventLog(EventName.create("settings", "", "", "monetization", "click"))

            EligibilityState.Idle ->
                ClientEventLog(EventName.create("dash", "", "", "monetization", "click"))

            // Locked, Closed and Expired share every part except the fourth, which tells the three
            // option clicks apart.
            EligibilityState.Locked ->
                ClientEventLog(EventName.create("monetization_options", "", "options", "help_center", "click"))

            EligibilityState.Closed ->
                ClientEventLog(EventName.create("monetization_options", "", "options", "ticketed_space", "click"))

            EligibilityState.Expired ->
                ClientEventLog(EventName.create("monetization_options", "", "options", "super_follows", "click"))

            is EligibilityState.OpenedEligibility -> {
                // Unlike the object states, this subtype's instance is added to the log, so its
                // data travels with the event; the fourth name part stays empty.
                addCreatorScribeItem(
                    ClientEventLog(EventName.create("ts_application", "eligibility", "", "", "open")),
                    event
                )
            }

            is EligibilityState.OpenedProfile -> {
                addCreatorScribeItem(
                    ClientEventLog(EventName.create("ts_application", "complete_profile", "", "", "open")),
                    event
                )
            }

            // Queued reuses the submitted second part seen under Disabled, but with an empty
            // fourth part and an open action instead of close and click.
            EligibilityState.Queued ->
                ClientEventLog(EventName.create("ts_application", "submitted", "", "", "open"))

            // Hidden begins the ts_create_ticket group, which runs through Archived.
            EligibilityState.Hidden ->
                ClientEventLog(EventName.create("ts_create_ticket", "scheduling", "button", "add_ticket", "click"))

            is EligibilityState.CreateTicketAdd -> {
                addCreatorScribeItem(
                    ClientEventLog(EventName.create("ts_create_ticket", "add_ticket", "", "done", "click")),
                    event
                )
            }

            EligibilityState.Resumed ->
                ClientEventLog(EventName.create("ts_create_ticket", "nux", "","confirm", "click"))

            EligibilityState.Visible ->
                ClientEventLog(EventName.create("ts_create_ticket", "ts_creator_card","schedule_detail", "edit", "click"))

            // Waiting is the only ts_create_ticket state logged as an impression; the next four
            // share its share_sheet third part and differ only in the fourth.
            EligibilityState.Waiting ->
                ClientEventLog(EventName.create("ts_create_ticket", "ts_creator_card","share_sheet", "", "impression"))

            EligibilityState.Exited ->
                ClientEventLog(EventName.create("ts_create_ticket", "ts_creator_card","share_sheet", "send_dm", "click"))

            EligibilityState.Yielded ->
                ClientEventLog(EventName.create("ts_create_ticket", "ts_creator_card","share_sheet", "link", "click"))

            EligibilityState.Zeroed ->
                ClientEventLog(EventName.create("ts_create_ticket", "ts_creator_card","share_sheet", "share_via", "click"))

            EligibilityState.Archived ->
                ClientEventLog(EventName.create("ts_create_ticket", "ts_creator_card","share_sheet", "send_tweet", "click"))

            is EligibilityState.TicketPurchaseOpen -> {
                // TicketPurchaseOpen is matched by type like the attaching cases, yet its instance
                // is not added, so only the name is recorded.
                ClientEventLog(EventName.create("ts_buy_ticket", "ts_creator_card","","", "impression"))
            }

            EligibilityState.Stopped ->
                ClientEventLog(EventName.create("ts_buy_ticket", "IAP", "","", "click"))

            // Unavailable is the only mapping whose action is finish.
            EligibilityState.Unavailable ->
                ClientEventLog(EventName.create("ts_buy_ticket", "ts_purchase", "","purchase", "finish"))
        }
    }
}
