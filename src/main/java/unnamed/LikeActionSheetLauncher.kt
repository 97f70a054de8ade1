/*
 * Builds and shows the action sheet offered after a tweet is liked. showLikeActionSheet asks the
 * mapper for share items for that tweet and wraps them in expanded share options. It then builds
 * nudge arguments from the current user id, the tweet, an event prefix and the nudge result.
 * Finally it creates the sheet fragment, sets its target and shows it.
 */
package unnamed

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.twitter.util.user.UserIdentifier

open class LikeActionSheetLauncher(private val actionSheetItemProvider: LikedTweetMapper) {

    private fun buildActionSheet(likedTweet: Tweet2): ShareOptions {
        val builder = ShareOptions.Builder()
            .shareItemsProvider(actionSheetItemProvider.getTweetsForLike(likedTweet))
            .isExpanded(true)

        return builder.build()
    }

    private fun buildNudgeSection(nudgeResult: NudgeResult, sourceEventSectionPrefix: PageSection?): EventComponentPrefix {
        val customEventComponent = nudgeResult.customEventComponent ?: ""
        // When the nudge asks for the source prefix, a null prefix falls back to UNKNOWN_NUDGE;
        // otherwise ARTICLE_NUDGE is always used. A null custom component becomes an empty string.
        return if (nudgeResult.useSourceEventSectionPrefix) {
            sourceEventSectionPrefix?.let {
                EventComponentPrefix.create(it, customEventComponent)
            } ?: EventComponentPrefix.create(NudgeSources.UNKNOWN_NUDGE, customEventComponent)
        } else {
            EventComponentPrefix.create(NudgeSources.ARTICLE_NUDGE, customEventComponent)
        }
    }

    fun showLikeActionSheet(fragmentManager: FragmentManager, likedTweet: Tweet2, requestCode: Int, nudgeResult: NudgeResult, sourceEventSectionPrefix: PageSection?, fragment: Fragment?) {
        val actionSheet = buildActionSheet(likedTweet)
        val args = NudgeArgs.create(UserIdentifier.getCurrent().id, likedTweet, buildNudgeSection(nudgeResult, sourceEventSectionPrefix), nudgeResult)

        // The builder's result must be a LikeActionSheetFragment, or the cast throws
        // ClassCastException.
        val dialog = (ContentBuilder()
            .shareOptions(actionSheet)
            .args(args)
            .build() as LikeActionSheetFragment)
        // The sheet reports back to the target fragment, which may be null, under this request
        // code.
        dialog.setTargetFragment(fragment, requestCode)
        dialog.show(fragmentManager, "LikeActionSheetFragment")
    }
}
