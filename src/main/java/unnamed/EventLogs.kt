/*
 * Builds EventName values for click, impression and API request logging from page, section,
 * component, element and action parts. Most helpers fix the action and default omitted parts to
 * empty strings. The request helpers go through buildEvent, which fixes section to "api" and
 * element to empty.
 */
package unnamed

object EventLogs {
fun clickEvent(
    page: String, section: String = "",
    component: String = "",
    element: String = ""
): EventName {
    return EventName.of(page, section, component, element, "click")
}

fun impressionEvent(
    page: String, section: String = "",
    component: String = "",
    element: String = ""
): EventName {
    return EventName.of(page, section, component, element, "impression")
}

fun requestFailedEvent(
    page: String,
    component: String
): EventName {
    return buildEvent(page, component, "request_failed")
}

fun requestStartedEvent(
    page: String,
    component: String
): EventName {
    return buildEvent(page, component, "request_started")
}

fun requestSuccessEvent(
    page: String,
    component: String
): EventName {
    return buildEvent(page, component, "request_success")
}

/**
 * For example, requestFailedEvent("home", "timeline") yields parts home, api, timeline, empty,
 * request_failed.
 */
private fun buildEvent(
    page: String, component: String,
    eventAction: String
): EventName {
    return EventName.of(page, "api", component, "", eventAction)
}

/** A page's impression; a given component names the part of the page shown. */
fun pageEvent(page: String, component: String = ""): EventName = impressionEvent(page, component = component)

/** An impression of the page alone. */
fun createForPage(page: String): EventName = impressionEvent(page)

fun create(page: String, component: String = "", element: String = ""): EventName =
    impressionEvent(page, component = component, element = element)

/**
 * Here section, component and element are nullable and reach EventName.of as given, unlike the
 * defaulted helpers.
 */
fun listEvent(page: String, section: String?, component: String?, element: String?): EventName =
    EventName.of(page, section, component, element, "impression")

fun rowEvent(page: String, section: String?, component: String?, element: String?): EventName =
    EventName.of(page, section, component, element, "impression")

/**
 * The caller supplies the action; section and element are always empty.
 */
fun createActionEventName(page: String, eventComponent: String, action: String): EventName =
    EventName.of(page, "", eventComponent, "", action)
}
