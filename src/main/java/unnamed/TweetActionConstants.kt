/*
 * Fixed, ordered list of eight tweet action types, exposed as the top-level actions value.
 */
package unnamed

val actions: List<TweetActionType> = listOf(TweetActionType.AddToBookmarks, TweetActionType.AddRemoveFromFolders, TweetActionType.RemoveFromBookmarks, TweetActionType.Share, TweetActionType.PromotedShareVia, TweetActionType.CopyLinkToTweet, TweetActionType.PromotedCopyLinkTo, TweetActionType.ViewDebugDialog)
