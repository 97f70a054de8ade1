/*
 * Immutable view state for a newsletter issue card, combining the shared signup fields of
 * NewsletterSignupState with issue-specific data: newsletter title, issue URL and number, and
 * visited flags.
 */
package unnamed

data class NewsletterIssueCardViewState(
    override val title: String,
    val newsletterTitle : String,
    override val description: String?,
    override val sampleIssueUrl: String?,
    override val image: ImageInfo2?,
    override val revueAccountId: String,
    val issueUrl: String,
    override val profileUrl: String,
    val issueNumber : String?,
    override val termsOfServiceUrl: String?,
    override val privacyPolicyUrl: String?,
    override val maskedEmail: String?,
    override val twitterUserId: String?,
    override val subscribeButtonState: SubscriptionState = SubscriptionState.NotSubscribed,
    override val newsletterSource: SubscribeLocation,
    val visited: Boolean = false,
    val initiallyVisited: Boolean = false
) : NewsletterSignupState {

    /**
     * Implements the interface's copy, which knows only the shared signup fields; generic code
     * that, say, changes subscribeButtonState gets back a card state whose newsletterTitle,
     * issueUrl, issueNumber, visited and initiallyVisited are carried over unchanged from this
     * instance.
     */
    override fun copy(
        title: String,
        description: String?,
        image: ImageInfo2?,
        revueAccountId: String,
        profileUrl: String,
        sampleIssueUrl: String?,
        termsOfServiceUrl: String?,
        privacyPolicyUrl: String?,
        maskedEmail: String?,
        twitterUserId: String?,
        subscribeButtonState: SubscriptionState,
        newsletterSource: SubscribeLocation
    ): NewsletterIssueCardViewState {
        // Passing newsletterTitle and the other card-only arguments by name selects the generated
        // data-class copy, whose parameter list differs from this override's.
        return copy(
            title = title,
            newsletterTitle = newsletterTitle,
            description = description,
            sampleIssueUrl = sampleIssueUrl,
            image = image,
            revueAccountId = revueAccountId,
            issueUrl = issueUrl,
            profileUrl = profileUrl,
            issueNumber = issueNumber,
            termsOfServiceUrl = termsOfServiceUrl,
            privacyPolicyUrl = privacyPolicyUrl,
            maskedEmail = maskedEmail,
            twitterUserId = twitterUserId,
            subscribeButtonState = subscribeButtonState,
            newsletterSource = newsletterSource,
            visited = visited,
            initiallyVisited = initiallyVisited
        )
    }
}
