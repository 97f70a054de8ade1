/*
 * A menu controller whose start reports a share_menu_click event for the topic id read at
 * construction, along with the given namespace, section and optional client info; its label comes
 * from ShareMenuResources.
 */
package unnamed

class ShareMenuItem(
    topicLandingIntentIds: IdCreatorPair,
    private val refEventNamespace: EventNameBuilder,
    private val pageEventSectionPrefix: PageSection,
    private val clientEventInfo: ClientEventInfo?
) : Controller {

    private val topicId: Long = topicLandingIntentIds.id

    override fun start() {
        TopicEventReporter.report(
            topicId,
            refEventNamespace,
            pageEventSectionPrefix,
            clientEventInfo,
            "share_menu_click"
        )
    }

    override fun labelRes(): Int {
        return ShareMenuResources.label
    }
}
