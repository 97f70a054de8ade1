/*
 * Holds the content and status of a newsletter signup screen: title and description text, an
 * optional image, several link URLs, a masked email, a user id, the subscribe button state and
 * where the subscription started. Implementations are ViewState2 values and must supply copy, so
 * callers change a few fields and keep the rest.
 */
package unnamed

interface NewsletterSignupState : ViewState2 {
    val title: String
    val description: String
    val image: ImageInfo2?
    val revueAccountId: String?
    val profileUrl: String
    val sampleIssueUrl: String
    val termsOfServiceUrl: String
    val privacyPolicyUrl: String
    val maskedEmail: String?
    val twitterUserId: String
    val subscribeButtonState: SubscriptionState
    val newsletterSource: SubscribeLocation

    /**
     * Each default reads the receiver through this@NewsletterSignupState because the parameter
     * names shadow the properties; for example, copy(subscribeButtonState = s) returns a state
     * with the other eleven values unchanged.
     */
    fun copy(
        title: String = this@NewsletterSignupState.title,
        description: String = this@NewsletterSignupState.description,
        image: ImageInfo2? = this@NewsletterSignupState.image,
        revueAccountId: String? = this@NewsletterSignupState.revueAccountId,
        profileUrl: String = this@NewsletterSignupState.profileUrl,
        sampleIssueUrl: String = this@NewsletterSignupState.sampleIssueUrl,
        termsOfServiceUrl: String = this@NewsletterSignupState.termsOfServiceUrl,
        privacyPolicyUrl: String = this@NewsletterSignupState.privacyPolicyUrl,
        maskedEmail: String? = this@NewsletterSignupState.maskedEmail,
        twitterUserId: String = this@NewsletterSignupState.twitterUserId,
        subscribeButtonState: SubscriptionState = this@NewsletterSignupState.subscribeButtonState,
        newsletterSource: SubscribeLocation = this@NewsletterSignupState.newsletterSource
    ): NewsletterSignupState
}
