/*
 * Adds and removes bookmarks through network data sources, then updates local storage after a
 * successful response. When bookmark folders are enabled, the folder repository is updated.
 * Otherwise the bookmark timeline rows are changed directly, and a content-URI change is queued
 * and flushed so observers reload.
 */
package unnamed

import com.twitter.util.user.UserIdentifier
import io.reactivex.Scheduler

internal class BookmarkRepositoryImpl(
    private val addNetworkDataSource: ResultRequestHandler,
    private val removeNetworkDataSource: RemoveBookmarkDataSource,
    private val destroyAllBookmarksNetworkDataSource: DestroyAllBookmarksDataSource,
    private val currentUser: UserIdentifier,
    private val bookmarkTimelineId: TimelineIdentifier,
    private val ioScheduler: Scheduler,
    private val timelineDbHelper: ListsSchema,
    private val uriNotifier: UriNotifier,
    private val subscriptionsFeatures: SubscriptionFeatures,
    private val bookmarkFolderRepo: BookmarkFolderRepository,
) : BookmarkRepository {

    /**
     * The result is ignored, so the bookmark timeline is invalidated whether or not the add
     * succeeded.
     */
    private fun invalidateTimeline(result: Result8<BookmarkResponse, EntityList>) {
        timelineDbHelper.invalidate(bookmarkTimelineId)
    }

    private fun onAllBookmarksRemoved(result: Result8<BookmarkResponse, EntityList>) {
        if (result.isSuccess()) {
            if (subscriptionsFeatures.isBookmarkFoldersEnabled()) {
                bookmarkFolderRepo.removeAll()
            } else {
                // The URI is queued before deleteAll, which also receives the notifier, so both
                // changes go out in the single flush below.
                uriNotifier.queue(bookmarkTimelineId.contentUri())
                timelineDbHelper.deleteAll(bookmarkTimelineId, uriNotifier)
                uriNotifier.flushNotifications()
            }
        }
    }

    private fun onBookmarkRemoved(entityId: String?, tweetId: String, result: Result8<BookmarkResponse, EntityList>) {
        if (result.isSuccess()) {
            // Entries without an explicit entity id are stored under the tweet-based id
            val removedEntityId = entityId ?: "tweet-" + tweetId
            // With a null entityId and tweetId "123", the key removed below is "tweet-123".
            if (subscriptionsFeatures.isBookmarkFoldersEnabled()) {
                bookmarkFolderRepo.remove(removedEntityId)
            } else {
                // Rows are deleted before the URI is queued and flushed, so observers reload after
                // the deletion.
                timelineDbHelper.deleteEntities(bookmarkTimelineId, setOf(removedEntityId))
                uriNotifier.queue(bookmarkTimelineId.contentUri())
                uriNotifier.flushNotifications()
            }
        }
    }

    /**
     * doOnSuccess runs for any emitted Result8, including a failed one, so each callback checks
     * isSuccess itself.
     */
    override fun removeBookmark(tweetId: String, entityId: String?): Single<Result8<BookmarkResponse, EntityList>> =
        removeNetworkDataSource
            .query(RemoveBookmarkParams(currentUser, tweetId))
            .subscribeOn(ioScheduler)
            .doOnSuccess { result -> onBookmarkRemoved(entityId, tweetId, result) }

    /**
     * Unlike the remove calls, no scheduler is set here, so the query runs wherever the caller
     * subscribes.
     */
    override fun addBookmark(tweet: Tweet2): Single<Result8<BookmarkResponse, EntityList>> =
        addNetworkDataSource
            .query(AddBookmarkParams(currentUser, tweet.stringId))
            .doOnSuccess { result -> invalidateTimeline(result) }

    override fun removeAllBookmarks(): Single<Result8<BookmarkResponse, EntityList>> =
        destroyAllBookmarksNetworkDataSource
            .query(DestroyAllBookmarksParams(currentUser))
            .subscribeOn(ioScheduler)
            .doOnSuccess { result -> onAllBookmarksRemoved(result) }

}
