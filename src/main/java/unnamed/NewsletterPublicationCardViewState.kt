/*
 * Holds the display state of a newsletter publication card and implements NewsletterSignupState,
 * so shared signup code can read and update it through that interface. Beyond the interface
 * fields, it carries latestIssueUrl and subscriberCount.
 */
package unnamed

/**
 * subscriberCount is a String, so any number formatting happens before the value reaches this
 * state.
 */
data class NewsletterPublicationCardViewState(
    override val title: String, // The newsletter title
    override val description: String?,
    override val sampleIssueUrl: String?,
    override val image: ImageInfo?,
    override val revueAccountId: String,
    val latestIssueUrl: String?,
    override val profileUrl: String,
    val subscriberCount: String?,
    override val termsOfServiceUrl: String?,
    override val privacyPolicyUrl: String?,
    override val maskedEmail: String?,
    override val twitterUserId: String?,
    override val subscribeButtonState: SubscriptionState,
    override val newsletterSource: SubscribeLocation
) : NewsletterSignupState {
    /**
     * The interface copy takes only the shared fields. latestIssueUrl and subscriberCount are
     * carried over from this instance, so an update made through NewsletterSignupState keeps them
     * unchanged.
     */
    override fun copy(
        title: String,
        description: String?,
        image: ImageInfo?,
        revueAccountId: String,
        profileUrl: String,
        sampleIssueUrl: String?,
        termsOfServiceUrl: String?,
        privacyPolicyUrl: String?,
        maskedEmail: String?,
        twitterUserId: String?,
        subscribeButtonState: SubscriptionState,
        newsletterSource: SubscribeLocation
    ): NewsletterPublicationCardViewState {
        return NewsletterPublicationCardViewState(
            title = title,
            description = description,
            sampleIssueUrl = sampleIssueUrl,
            image = image,
            revueAccountId = revueAccountId,
            latestIssueUrl = latestIssueUrl,
            profileUrl = profileUrl,
            subscriberCount = subscriberCount,
            termsOfServiceUrl = termsOfServiceUrl,
            privacyPolicyUrl = privacyPolicyUrl,
            maskedEmail = maskedEmail,
            twitterUserId = twitterUserId,
            subscribeButtonState = subscribeButtonState,
            newsletterSource = newsletterSource
        )
    }
}
