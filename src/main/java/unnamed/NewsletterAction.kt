/*
 * Models newsletter actions as a closed set of cases: navigation requests, back and close, and
 * scribe events that carry an id, a SubscribeLocation and an optional ScribeAssociation2. Because
 * the class is sealed, a when over NewsletterAction can be exhaustive, so adding a case makes
 * every such when handle it.
 */
package unnamed

sealed class NewsletterAction {
    /**
     * The sample URL may be null, so the handler must cope with there being no sample.
     */
    data class NavigateToSample(val sampleUrl: String?) : NewsletterAction()
    data class NavigateToRevue(val profileUrl: String) : NewsletterAction()
    object Back : NewsletterAction()
    /**
     * The only case whose payload has an error code, and that code may be null.
     */
    data class ScribeSubscriptionFailed(val id: String, val errorCode: String?, val newsletterSource: SubscribeLocation, val twitterScribeAssociation: ScribeAssociation2?) :
        NewsletterAction()

    data class ScribeNewsletterSubscriptionSheetImpression(
        val id: String,
        val currentProfileOwner: TwitterUser,
        val newsletterSource: SubscribeLocation,
        val twitterScribeAssociation: ScribeAssociation2?
    ) : NewsletterAction()

    data class ScribeNewsletterSubscriptionDismiss(
        val id: String,
        val currentProfileOwner: TwitterUser,
        val newsletterSource: SubscribeLocation,
        val twitterScribeAssociation: ScribeAssociation2?
    ) : NewsletterAction()

    data class ScribeNewsletterSubscribeButtonClick(
        val id: String,
        val currentProfileOwner: TwitterUser,
        val newsletterSource: SubscribeLocation,
        val twitterScribeAssociation: ScribeAssociation2?
    ) : NewsletterAction()

    /**
     * The only scribe case that also carries the sample URL.
     */
    data class ScribeNewsletterSampleIssueButtonClick(
        val id: String,
        val currentProfileOwner: TwitterUser,
        val sampleUrl: String?,
        val newsletterSource: SubscribeLocation,
        val twitterScribeAssociation: ScribeAssociation2?
    ) : NewsletterAction()

    data class ScribeSubscribeSuccessImpression(
        val id: String,
        val newsletterSource: SubscribeLocation,
        val twitterScribeAssociation: ScribeAssociation2?
    ) : NewsletterAction()

    /**
     * Back and Close are objects, so they hold no data.
     */
    object Close : NewsletterAction()
}
