/*
 * Turns bookmark requests into BookmarkAction values and hands each one to its own injected
 * handler, with no state kept here. Three handlers receive actions through handleAction, while
 * adding a bookmark goes through onBookmarkAction. Subscription status comes straight from
 * SubscriptionFeatures.
 */
package unnamed

class TweetActionsDispatcher(
    private val removeFromBookmarksAction: BookmarkActionHandler,
    private val addToBookmarksAction: TweetBookmarkActionHandler,
    private val destroyBookmarksAction: DestroyBookmarksAction,
    private val addRemoveFromFolderAction: BookmarkActionHandler2,
    private val subscriptionFeatures: SubscriptionFeatures
) {

    fun removeFromBookmarks(tweet: Tweet2, folderId: String?, deleteTweet: Boolean, scribeContext: ScribeAssociation2?) {
        removeFromBookmarksAction.handleAction(BookmarkAction.RemoveFromBookmarks(tweet, folderId, deleteTweet, scribeContext))
    }

    fun addOrRemoveFromFolder(tweet: Tweet2, scribeContext: ScribeAssociation2?) {
        addRemoveFromFolderAction.handleAction(BookmarkAction.AddRemoveFromFolder(tweet, scribeContext))
    }

    fun destroyBookmarks() {
        // This method takes no arguments, so the handler receives only BookmarkAction.NoOp, with
        // no tweet or folder attached.
        destroyBookmarksAction.handleAction(BookmarkAction.NoOp)
    }

    fun addToBookmarks(tweet: Tweet2, user: ItemContent?, scribeContext: ScribeAssociation2?) {
        addToBookmarksAction.onBookmarkAction(BookmarkAction.AddBookmark(tweet, user, scribeContext))
    }

    fun isSubscribed(): Boolean {
        return subscriptionFeatures.isSubscribed()
    }
}
