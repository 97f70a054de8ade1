/*
 * Reports follow and unfollow events to analytics. Each event's namespace is built from a page and
 * section fixed at construction, the component and element taken from the event info, and the
 * action word.
 */
package unnamed

import com.twitter.util.user.UserIdentifier

class FollowEventReporter(scribeAssociation: ScribeAssociation2, userEventReporter: Analytics) {
    private val eventReporter = userEventReporter
    private val eventSectionPrefix = scribeAssociation.toEventSectionPrefix()

    private fun buildScribeEvent(scribeInfo: ClientEventInfo, namespaceAction: String): ClientEventLog {
        // The current user is read again each time an event is built.
        return ClientEventLog.Builder(UserIdentifier.getCurrent())
            .setEventNamespace(
                eventSectionPrefix.page,
                eventSectionPrefix.section,
                ScribeInfoUtils.getComponent(scribeInfo),
                ScribeInfoUtils.getElement(scribeInfo),
                namespaceAction)
            .build()
    }

    fun reportFollow(scribeInfo: ClientEventInfo?) {
        // A null scribeInfo reports nothing.
        scribeInfo?.let {
         eventReporter.report(buildScribeEvent(it, "follow"))
     }
    }

    fun reportUnfollow(scribeInfo: ClientEventInfo?) {
        scribeInfo?.let {
            eventReporter.report(buildScribeEvent(it, "unfollow"))
        }
    }
}
