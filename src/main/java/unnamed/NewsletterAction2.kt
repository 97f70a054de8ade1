/*
 * Actions in a newsletter flow, each carrying its SubscribeLocation: open a newsletter URL, show
 * an email-needed sheet, or start subscribing with terms, privacy and masked-email data.
 */
package unnamed

sealed interface NewsletterAction2 {
    data class NavigateToNewsletter(val url: String, val newsletterSource: SubscribeLocation) :
        NewsletterAction2

    data class ShowEmailNeededSheet(
        val title: String,
        val profileUrl: String,
        val accountId: String,
        val newsletterSource: SubscribeLocation
    ) : NewsletterAction2

    data class StartSubscriptionFlow(
        val title: String,
        val sampleIssueUrl: String?,
        val termsOfServiceUrl: String,
        val privacyPolicyUrl: String,
        val maskedEmail: String,
        val profileUrl: String,
        val accountId: String,
        val newsletterSource: SubscribeLocation
    ) : NewsletterAction2
}
