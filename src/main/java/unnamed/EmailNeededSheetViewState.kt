/*
 * Immutable view state for the email-needed sheet; only the scribe association may be null.
 */
package unnamed

data class EmailNeededSheetViewState(
    val title: String,
    val profileUrl: String,
    val revueAccountId: String,
    val currentProfileOwner: Tweet3,
    val newsletterSourceType: SubscribeLocation,
    val twitterScribeAssociation: ScribeAssociation?,
) : ViewState2
