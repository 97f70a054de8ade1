/*
 * Sends newsletter analytics events: each public method picks a component, element and action
 * string and passes them to logScribeEvent, which prepends the page and section from the optional
 * ScribeAssociation and attaches one item built by buildNewsletterItem. That item carries follow
 * and subscription flags from the injected NewsletterFlagsFactory for the author ID, plus the
 * newsletter ID. No state changes between calls, so the methods can be called in any order.
 */
package unnamed

class NewsletterScribeLogger(
    private val authorRelationshipInfoProvider: NewsletterFlagsFactory,
    private val scribeAssociation: ScribeAssociation?
) {
    /**
     * Builds the single item attached to each event; following, followed-by and subscribed all
     * come from the flags computed for the author ID, which may be null, not from any isSubscribed
     * argument a caller passes.
     */
    private fun buildNewsletterItem(newsletterID: String, newsletterAuthorTwitterUserID: Long?): ScribeItem {
        val flags: SpacesFlags = authorRelationshipInfoProvider.buildNewsletterFlags(newsletterAuthorTwitterUserID)
        return ScribeItem.Builder()
            .setIsFollowing(flags.isFollowing)
            .setIsFollowedBy(flags.isFollowedBy)
            .setNewsletterDetails(
                NewsletterDetails.Builder()
                    .setIsSubscribed(flags.isSubscribed)
                    .setNewsletterId(newsletterID)
                    .build()
            )
            .build()
    }

    private fun logScribeEvent(
        scribeComponent: String, scribeElement: String, scribeAction: String,
        newsletterID: String, newsletterAuthorTwitterUserID: Long?
    ) {
        // A missing association, or a null page or section on it, becomes an empty string, so the
        // namespace is always given non-null page and section values.
        val page: String = scribeAssociation?.page ?: ""
        val section = scribeAssociation?.section ?: ""
        val eventNamespace: ClientEventNamespace =
            ClientEventNamespace.create(
                page,
                section,
                scribeComponent, scribeElement, scribeAction
            )
        AnalyticsLogger2.log(
            ClientEventBuilder(eventNamespace)
                .addItem(buildNewsletterItem(newsletterID, newsletterAuthorTwitterUserID))
        )
    }

    /**
     * Logs view of newsletter publication card
     */
    fun logPublicationCardImpression(
        newsletterID: String,
        newsletterAuthorTwitterUserID: Long?,
        isSubscribed: Boolean
    ) {
        // The element encodes the caller's subscription state, e.g. isSubscribed=false logs
        // newsletter_publication_card / platform_card_unsubscribed / impression.
        logScribeEvent(
            "newsletter_publication_card",
            if (isSubscribed) "platform_card_subscribed" else "platform_card_unsubscribed",
            "impression",
            newsletterID, newsletterAuthorTwitterUserID
        )
    }

    /**
     * Logs view of read latest button on newsletter publication card
     */
    fun logPublicationReadLatestImpression(newsletterID: String, newsletterAuthorTwitterUserID: Long?) {
        // Button events use the button as the element, so the impression and click variants differ
        // only in the action string.
        logScribeEvent("newsletter_publication_card", "read_latest_btn", "impression", newsletterID, newsletterAuthorTwitterUserID)
    }

    /**
     * Logs click on read latest button on newsletter publication card
     */
    fun logPublicationReadLatestClick(newsletterID: String, newsletterAuthorTwitterUserID: Long?) {
        logScribeEvent("newsletter_publication_card", "read_latest_btn", "click", newsletterID, newsletterAuthorTwitterUserID)
    }

    /**
     * Logs view of subscribe button on newsletter publication card
     */
    fun logPublicationSubscribeImpression(newsletterID: String, newsletterAuthorTwitterUserID: Long?) {
        logScribeEvent("newsletter_publication_card", "subscribe_btn", "impression", newsletterID, newsletterAuthorTwitterUserID)
    }

    /**
     * Logs click on subscribe button on newsletter publication card
     */
    fun logPublicationSubscribeClick(newsletterID: String, newsletterAuthorTwitterUserID: Long?) {
        logScribeEvent("newsletter_publication_card", "subscribe_btn", "click", newsletterID, newsletterAuthorTwitterUserID)
    }

    /**
     * Logs link opening from newsletter publication card
     */
    fun logPublicationCardOpenLink(
        newsletterID: String,
        newsletterAuthorTwitterUserID: Long?,
        isSubscribed: Boolean
    ) {
        // Same component and element choice as the card impression, but with the open_link action.
        logScribeEvent(
            "newsletter_publication_card",
            if (isSubscribed) "platform_card_subscribed" else "platform_card_unsubscribed",
            "open_link",
            newsletterID, newsletterAuthorTwitterUserID
        )
    }

    /**
     * Logs link opening from newsletter issue card
     */
    fun logIssueCardOpenLink(newsletterID: String, newsletterAuthorTwitterUserID: Long?, isSubscribed: Boolean) {
        // Issue-card variant: e.g. logIssueCardOpenLink("n", 7L, true) logs newsletter_issue_card
        // / platform_card_subscribed / open_link with the item built for author 7.
        logScribeEvent(
            "newsletter_issue_card",
            if (isSubscribed) "platform_card_subscribed" else "platform_card_unsubscribed",
            "open_link",
            newsletterID, newsletterAuthorTwitterUserID
        )
    }

    /**
     * Logs view of newsletter issue card
     */
    fun logIssueCardImpression(newsletterID: String, newsletterAuthorTwitterUserID: Long?, isSubscribed: Boolean) {
        logScribeEvent(
            "newsletter_issue_card",
            if (isSubscribed) "platform_card_subscribed" else "platform_card_unsubscribed",
            "impression",
            newsletterID, newsletterAuthorTwitterUserID
        )
    }

    /**
     * Logs view of subscribe button on newsletter issue card
     */
    fun logIssueSubscribeImpression(newsletterID: String, newsletterAuthorTwitterUserID: Long?) {
        // Mirrors the publication-card subscribe events under the issue-card component.
        logScribeEvent("newsletter_issue_card", "subscribe_btn", "impression", newsletterID, newsletterAuthorTwitterUserID)
    }

    /**
     * Logs click on subscribe button on newsletter issue card
     */
    fun logIssueSubscribeClick(newsletterID: String, newsletterAuthorTwitterUserID: Long?) {
        logScribeEvent("newsletter_issue_card", "subscribe_btn", "click", newsletterID, newsletterAuthorTwitterUserID)
    }
}
