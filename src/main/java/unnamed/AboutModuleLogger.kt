/*
 * Builds a fixed set of analytics event names under an "about_module" component of the caller's
 * page section, then implements SectionEventLogger by sending one of those events to Analytics for
 * each callback. Every event name is created once in init and reused for the logger's lifetime.
 * Plain callbacks go through logEvent. Error callbacks go through logEventWithMessage, which also
 * attaches a text description of the throwable. logUserTap only stores a user id that is attached
 * to every event logged after it, so earlier events carry null.
 */
package unnamed

class AboutModuleLogger(eventSectionPrefix: PageSection) : SectionEventLogger {
    /**
     * Starts null and is set only by logUserTap; it is read at the time each event is logged, not
     * when the event name was built.
     */
    private var userId: String? = null
    private val section: EventComponentPrefix
    private val aboutImpression: EventName
    private val mapClick: EventName
    private val websiteClick: EventName
    private val directionsClick: EventName
    private val directionsImpression: EventName
    private val directionsLaunchFailure: EventName
    private val emailLaunchFailure: EventName
    private val textMessageLaunchFailure: EventName
    private val phoneCallLaunchFailure: EventName
    private val contactClick: EventName
    private val contactImpression: EventName
    private val dmClick: EventName
    private val dmImpression: EventName
    private val emailClick: EventName
    private val emailImpression: EventName
    private val phoneCallClick: EventName
    private val phoneCallImpression: EventName
    private val textMessageClick: EventName
    private val textMessageImpression: EventName

    init {
        // Every event name below is derived from this prefix, so all events from this logger share
        // the caller's page section plus "about_module".
        section = EventComponentPrefix.forComponent(eventSectionPrefix, "about_module")
        aboutImpression = EventName.forAction(section, "", "impression")
        mapClick = EventName.forAction(section, "map", "click")
        websiteClick = EventName.forAction(section, "website", "click")
        directionsClick = EventName.forAction(section, "directions", "click")
        directionsImpression = EventName.forAction(section, "directions", "impression")
        directionsLaunchFailure = EventName.forAction(section, "directions", "launch_failure")
        emailLaunchFailure = EventName.forAction(section, "email", "launch_failure")
        textMessageLaunchFailure = EventName.forAction(section, "text_message", "launch_failure")
        phoneCallLaunchFailure = EventName.forAction(section, "phone_call", "launch_failure")
        contactClick = EventName.forAction(section, "contact", "click")
        contactImpression = EventName.forAction(section, "contact", "impression")
        dmClick = EventName.forAction(section, "dm", "click")
        dmImpression = EventName.forAction(section, "dm", "impression")
        emailClick = EventName.forAction(section, "email", "click")
        emailImpression = EventName.forAction(section, "email", "impression")
        phoneCallClick = EventName.forAction(section, "phone_call", "click")
        phoneCallImpression = EventName.forAction(section, "phone_call", "impression")
        textMessageClick = EventName.forAction(section, "text_message", "click")
        textMessageImpression = EventName.forAction(section, "text_message", "impression")
    }

    private fun describeThrowable(throwable: Throwable): String {
        // Joins the class name and the message, e.g. an IllegalStateException with message "boom"
        // gives "java.lang.IllegalStateException. message: boom". A null message gets a
        // placeholder, so the text never ends right after "message: ".
        var str = throwable.javaClass.name
        val message = throwable.message
        if (message != null) {
            str = str + ". message: " + message
        } else {
            str = str + ". message: [no message found]"
        }
        return str
    }

    private fun logEvent(eventName: EventName) {
        Analytics.log(ClientEventLog(eventName).withUserId(userId))
    }

    private fun logEventWithMessage(eventName: EventName, str: String) {
        // The result of withUserId is cast back to ClientEventLog so withMessage can be chained;
        // if withUserId returned some other type, the cast would throw ClassCastException instead
        // of logging.
        Analytics.log((ClientEventLog(eventName).withUserId(userId) as ClientEventLog).withMessage(str))
    }

    /**
     * Each error callback maps to its own launch_failure event and sends the throwable description
     * as the event message.
     */
    override fun reportFatalError(throwable: Throwable) {
        logEventWithMessage(phoneCallLaunchFailure, describeThrowable(throwable))
    }

    override fun reportNonFatalError(throwable: Throwable) {
        logEventWithMessage(emailLaunchFailure, describeThrowable(throwable))
    }

    /**
     * Each plain callback logs exactly one precomputed event. Nothing is deduplicated, so repeated
     * calls log repeated events.
     */
    override fun logImpression() {
        logEvent(textMessageClick)
    }

    override fun logClick() {
        logEvent(phoneCallClick)
    }

    override fun logScroll() {
        logEvent(emailImpression)
    }

    override fun logDismiss() {
        logEvent(contactImpression)
    }

    override fun logView() {
        logEvent(mapClick)
    }

    override fun logHide() {
        logEvent(dmImpression)
    }

    override fun logOpen() {
        logEvent(contactClick)
    }

    override fun logClose() {
        logEvent(directionsClick)
    }

    override fun logLoadError(throwable: Throwable) {
        logEventWithMessage(textMessageLaunchFailure, describeThrowable(throwable))
    }

    override fun logRefresh() {
        logEvent(textMessageImpression)
    }

    override fun logShare() {
        logEvent(phoneCallImpression)
    }

    override fun logSwipe() {
        logEvent(emailClick)
    }

    override fun logExpand() {
        logEvent(aboutImpression)
    }

    override fun logCollapse() {
        logEvent(directionsImpression)
    }

    override fun logResume() {
        logEvent(websiteClick)
    }

    override fun logPause() {
        logEvent(dmClick)
    }

    /**
     * Logs nothing itself. A later call overwrites the stored id for all following events.
     */
    override fun logUserTap(userId: String) {
        this.userId = userId
    }

    override fun logException(throwable: Throwable) {
        logEventWithMessage(directionsLaunchFailure, describeThrowable(throwable))
    }

    companion object
}
