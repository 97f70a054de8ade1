package unnamed

import com.twitter.util.user.UserIdentifier

/**
 * Logs the live-broadcast screens' events for one user under one page ("periscope_watch", ...): each
 * is the event "page::component:element:action" with the item that describes it, built by the
 * helper's event factory (or as a plain client event when there is no item) and handed to [Analytics].
 */
open class PeriscopeScribeHelper<T : JsonObjectWriter>(
    private var user: UserIdentifier,
    private val page: String?,
    private val scribeEventFactory: ScribeEventFactory
) {

    fun setUser(user: UserIdentifier) {
        this.user = user
    }

    fun scribe(component: String?, element: String?, action: String?, item: T?) {
        val eventName = EventName.create(page, "", component, element, action)
        Analytics.log(
            if (item != null) scribeEventFactory.create(user, eventName, item) else ClientEventLog(user, eventName)
        )
    }
}
