package unnamed

/**
 * Event names of one page, in the form `EventName.forPage` gives: the page with only the given
 * component, or with only the given action.
 */
object EventNameFactory {
    fun forComponent(page: String, component: String): EventName = EventName.create(page, "", component, "", "")

    fun forAction(page: String, action: String): EventName = EventName.create(page, "", "", "", action)
}
