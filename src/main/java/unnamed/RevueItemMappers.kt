/*
 * Builds newsletter card view states from card instance data by reading named string and image
 * fields. create picks a builder from the card's type string and casts the result to the caller's
 * VS, falling back to the base newsletter state for any other type. Every state starts in
 * SubscriptionState.Loading, with a location that matches its kind. Text fields typed as non-null
 * default to an empty string when absent, while the others stay null.
 */
package unnamed

/**
 * Trims every string read except the user id. Title, revue id and profile URL fall back to an
 * empty string; description and sample URL stay null when missing.
 */
private fun CardInstanceData.buildNewsletter(): NewsletterSignupState =
    BaseNewsletterCardViewState(
        title = getString("newsletter_title")?.trim() ?: "",
        description = getString("newsletter_description")?.trim(),
        image = getImage("newsletter_image"),
        revueId = getString("revue_account_id")?.trim() ?: "",
        profileUrl = getString("newsletter_profile_url")?.trim() ?: "",
        sampleUrl = getString("sample_url")?.trim(),
        null,
        null,
        null,
        userId = getString("twitter_user_id"),
        subscriptionState = SubscriptionState.Loading,
        location = SubscribeLocation.Base
    )

/**
 * Unlike the other builders, this one does not trim the title, publication title, description or
 * revue id.
 */
private fun CardInstanceData.buildIssue(): NewsletterIssueCardViewState =
    NewsletterIssueCardViewState(
        title = getString("issue_title") ?: "",
        publicationTitle = getString("newsletter_title") ?: "",
        description = getString("issue_description"),
        sampleUrl = getString("sample_url")?.trim(),
        image = getImage("issue_image"),
        revueId = getString("revue_account_id") ?: "",
        issueUrl = getString("issue_url")?.trim() ?: "",
        profileUrl = getString("newsletter_profile_url")?.trim() ?: "",
        issueNumber = getString("issue_number"),
        null,
        null,
        null,
        userId = getString("twitter_user_id"),
        subscriptionState = SubscriptionState.Loading,
        location = SubscribeLocation.Issue
    )

/**
 * The issue URL here comes from the latest issue field and stays null when missing.
 */
private fun CardInstanceData.buildPublication(): NewsletterPublicationCardViewState =
    NewsletterPublicationCardViewState(
        title = getString("newsletter_title") ?: "",
        description = getString("newsletter_description")?.trim(),
        sampleUrl = getString("sample_url")?.trim(),
        image = getImage("newsletter_image"),
        revueId = getString("revue_account_id")?.trim() ?: "",
        issueUrl = getString("latest_issue_url")?.trim(),
        profileUrl = getString("newsletter_profile_url")?.trim() ?: "",
        subscriberCount = getString("subscriber_count")?.trim(),
        null,
        null,
        null,
        userId = getString("twitter_user_id"),
        subscriptionState = SubscriptionState.Loading,
        location = SubscribeLocation.Publication
    )

/**
 * VS is chosen by the caller, not derived from type, so the caller must ask for the class that
 * type produces. For example, a "…newsletter_issue" card yields NewsletterIssueCardViewState.
 */
fun <VS : NewsletterSignupState> CardInstanceData.create(): VS {
    return when (type) {
        "3337203208:newsletter_issue" -> ObjectUtils.cast(buildIssue())
        "3337203208:newsletter_publication" -> ObjectUtils.cast(buildPublication())
        else -> ObjectUtils.cast(buildNewsletter())
    }
}
