/*
 * Records analytics events for a newsletter email prompt. Each of the four public methods builds
 * an EventName from the same five parts in order: a scribe source and a section from the helper,
 * both derived from the subscribe location and the optional association, then the fixed item name,
 * an element name and an action. It then attaches a newsletter user model made from the id,
 * profile user and location, and passes the finished log to Analytics.log. The two helpers are
 * created once per tracker and shared by every method.
 */
package unnamed

class NewsletterEmailTracker {
    private val userModelFactory: UserModelFactory = UserModelFactory()
    private val scribeHelper: NewsletterScribeHelper = NewsletterScribeHelper()

    companion object {
        private const val ELEMENT_SUBSCRIBE: String = "subscribe_revue_btn"
        private const val ELEMENT_ADD_EMAIL: String = "add_twitter_email_btn"
        private const val ACTION_IMPRESSION: String = "impression"
        private const val ACTION_CLICK: String = "click"
        private const val ACTION_DISMISS: String = "dismiss"
        // Item segment shared by every event this tracker logs.
        private const val NEWSLETTER_ITEM: String = "newsletter_email_needed"
    }

    fun logImpression(
        id: String,
        profileUser: TwitterUser,
        newsletterSourceType: SubscribeLocation,
        ry: ScribeAssociation?,
    ) {
        // Impression and dismiss leave the element segment empty, so an impression is (source,
        // section, newsletter_email_needed, empty, impression).
        val impressionLog = ClientEventLog(
            EventName.create(
                scribeHelper.scribeSourceOf(newsletterSourceType, ry),
                scribeHelper.scribeSectionOf(newsletterSourceType, ry),
                NEWSLETTER_ITEM,
                "",
                ACTION_IMPRESSION
            )
        ).withUser(
            userModelFactory.createNewsletterUser(id, profileUser, newsletterSourceType)
        )
        Analytics.log(impressionLog)
    }

    fun logSubscribeClick(
        id: String,
        profileUser: TwitterUser,
        newsletterSourceType: SubscribeLocation,
        ry: ScribeAssociation?,
    ) {
        // The subscribe button click fills the element segment with ELEMENT_SUBSCRIBE and uses the
        // click action.
        val subscribeClickLog = ClientEventLog(
            EventName.create(
                scribeHelper.scribeSourceOf(newsletterSourceType, ry),
                scribeHelper.scribeSectionOf(newsletterSourceType, ry),
                NEWSLETTER_ITEM,
                ELEMENT_SUBSCRIBE,
                ACTION_CLICK
            )
        ).withUser(
            userModelFactory.createNewsletterUser(id, profileUser, newsletterSourceType)
        )
        Analytics.log(subscribeClickLog)
    }

    fun logAddEmailClick(
        id: String,
        profileUser: TwitterUser,
        newsletterSourceType: SubscribeLocation,
        ry: ScribeAssociation?,
    ) {
        // Differs from the subscribe click only in the element segment.
        val addEmailClickLog = ClientEventLog(
            EventName.create(
                scribeHelper.scribeSourceOf(newsletterSourceType, ry),
                scribeHelper.scribeSectionOf(newsletterSourceType, ry),
                NEWSLETTER_ITEM,
                ELEMENT_ADD_EMAIL,
                ACTION_CLICK
            )
        ).withUser(
            userModelFactory.createNewsletterUser(id, profileUser, newsletterSourceType)
        )
        Analytics.log(addEmailClickLog)
    }

    fun logDismiss(
        id: String,
        profileUser: TwitterUser,
        newsletterSourceType: SubscribeLocation,
        ry: ScribeAssociation?,
    ) {
        // Shares the empty element with the impression and differs only in its dismiss action.
        val dismissLog = ClientEventLog(
            EventName.create(
                scribeHelper.scribeSourceOf(newsletterSourceType, ry),
                scribeHelper.scribeSectionOf(newsletterSourceType, ry),
                NEWSLETTER_ITEM,
                "",
                ACTION_DISMISS
            )
        ).withUser(
            userModelFactory.createNewsletterUser(id, profileUser, newsletterSourceType)
        )
        Analytics.log(dismissLog)
    }
}
