/*
 * Maps the follow button feature-switch string to a ViewAction variant; the button counts as
 * enabled for any variant except Refresh.
 */
package unnamed

val isFollowButtonEnabled get() = followButtonVariant != ViewAction.Refresh

val followButtonVariant: ViewAction get() {
    val experimentValue = FeatureSwitches.getInstance()
            .getString("htl_oon_tweet_account_follow_button_enabled", "")

    return when {
        // Missing, blank and unrecognised values all fall back to Refresh, which disables the
        // button.
        experimentValue == null || experimentValue.isBlank() ->
            ViewAction.Refresh

        experimentValue == "following_text" ->
            ViewAction.Loading

        experimentValue == "confirmation_with_undo" ->
            ViewAction.Dismissed

        experimentValue == "confirmation_without_undo" ->
            ViewAction.Retry

        else ->
            ViewAction.Refresh
    }
}
