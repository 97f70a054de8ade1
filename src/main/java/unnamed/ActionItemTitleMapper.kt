/*
 * Rewrites a tweet action item's title based on its action type and returns a copy, leaving the
 * input unchanged. Types not listed keep their existing title.
 */
package unnamed

import android.content.Context
import com.torvonex.AeroWitter
import unnamed.ExternalAppItems.ActionItemViewData

class ActionItemTitleMapper(private val context: Context) :
    Mapper2<ActionItemViewData, ActionItemViewData> {

    override fun apply(actionItemViewData: ActionItemViewData): ActionItemViewData {
        val newTitle = when (actionItemViewData.actionType) {
            TweetActionType.AddRemoveFromFolders ->
                context.getString(ActionItemStrings.addRemoveFromFolders)
            TweetActionType.AddToBookmarks ->
                context.getString(ActionItemStrings.addToBookmarks)
            TweetActionType.RemoveFromBookmarks ->
                context.getString(ActionItemStrings.removeFromBookmarks)
            // Both copy-link types share one title. It is picked from three string resources by
            // checking the two AeroWitter flags in order: the first true flag wins, and r2 applies
            // when neither is true.
            TweetActionType.CopyLinkToTweet, TweetActionType.PromotedCopyLinkTo -> {
                if (AeroWitter.AeroWitter_SADECEINDIR()) {
                    context.getString(ActionItemStrings.r1)
                }
                else if (AeroWitter.AeroWitter_SADECEKOPYALA()){
                    context.getString(ActionItemStrings.copyLinkToTweet)
                }
                else {
                    context.getString(ActionItemStrings.r2)
                }}
            TweetActionType.Share, TweetActionType.PromotedShareVia ->
                context.getString(ActionItemStrings.share)
            else ->
                actionItemViewData.title
        }
        // copy replaces only the title; every other field of the view data carries over.
        return actionItemViewData.copy(title = newTitle)
    }
}
