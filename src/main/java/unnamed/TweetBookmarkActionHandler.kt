/*
 * Handles add-bookmark actions by calling the bookmark repository, then showing a success,
 * already-bookmarked or error message and possibly logging a bookmark event. The
 * bookmark-notifications feature flag decides whether messages go to the bookmarks notification
 * presenter or to the in-app message and toast path. Subscriptions are held in a composite
 * disposable that is disposed when the release completable finishes, so pending results stop
 * reaching this handler after release.
 */
package unnamed

import android.app.Activity
import android.view.View
import io.reactivex.disposables.CompositeDisposable

class TweetBookmarkActionHandler(
    private val activity: Activity,
    private val navigator: Navigator<*>,
    private val bookmarkRepo: BookmarkRepository,
    private val toaster: LayoutCalculator,
    private val inAppMessageManager: DataViewFactory,
    private val bookmarksNotificationPresenter: BookmarksNotificationPresenter,
    private val subscriptionsFeatures: SubscriptionFeatures,
    private val triggerEventDispatcher: ValueSink<TriggerEvent>,
    releaseCompletable: CompletableAction
) {
    private val disposables = CompositeDisposable()
    init {
        releaseCompletable.onCompleteRun(disposables::dispose)
    }

    private fun logBookmarkAddedEvent(
        tweet: Tweet2,
        itemContent: ItemContent?,
        scribeAssociation: ScribeAssociation2?
    ) {
        // Without a scribe association the empty prefix is used, so the namespace still ends in
        // the bookmark_added element.
        val eventNamespace = EventNamespace.fromPrefix(scribeAssociation?.toEventComponentPrefix() ?: EventComponentPrefix.EMPTY, "bookmark_added")
        // Logging and the trigger event happen only when the tweet's metrics hold a bookmark
        // count, and with no count nothing is logged.
        tweet.metricCounts[FeedbackAction.TweetAction.TweetActionKind.Bookmark]?.let { totalCount ->
            EventLogger3.instance.log(
                ClientEventLog(
                    BookmarkEventLogger.triggerReaction(scribeAssociation, tweet.sourceText)
                ).addItem(ScribeItem.Builder().setId(tweet.id).setSource(tweet.source).build()) as ClientEventLog
            )
            triggerEventDispatcher.accept(TriggerEvent(totalCount, itemContent, eventNamespace))
        }
    }

    private fun showErrorToast(message: Int, event: EventName) {
        // With notifications on, the error goes to the presenter as resolved text and no event is
        // logged; otherwise the event is logged and the toaster receives the raw resource id.
        if (subscriptionsFeatures.isBookmarkNotificationsEnabled()) {
            bookmarksNotificationPresenter.show(FolderAction.Error(activity.getString(message)))
        } else {
            EventLogger3.logEvent(event)
            toaster.measureSpace(message, 0)
        }
    }

    private fun handleBookmarkResult(
        result: Result8<BookmarkResponse, EntityList>,
        tweet: Tweet2,
        itemContent: ItemContent?,
        scribeAssociation: ScribeAssociation2?
    ) {
        if (result.isSuccess()) {
            // Bookmark-added logging needs both this feature switch and non-null item content.
            if (FeatureSwitches.getCurrent().getBoolean("tweet_bookmark_reactivity_enabled")) {
                itemContent?.let { logBookmarkAddedEvent(tweet, itemContent, scribeAssociation) }
            }
            // Success reaches the confirmation message even when logging was skipped.
            showBookmarkMessage(tweet, ActionLabelsF.bookmarkAddedMessage, 32, "bookmark_added", scribeAssociation)
            return
        }

        // 405 means the tweet is already bookmarked; 406 has its own error message
        val code = EntityList.getFirstCode(result.getError())
        if (code == 405) {
            showBookmarkMessage(tweet, ActionLabelsF.alreadyBookmarkedMessage, 41, "already_bookmarked", scribeAssociation)
            return
        } else if (code == 406) {
            showErrorToast(ActionLabelsF.bookmarkNotAcceptedMessage, BookmarkEventLogger.bookmarkError())
            return
        }

        showErrorToast(ActionLabelsF.bookmarkErrorMessage, BookmarkEventLogger.bookmarkError())
    }

    private fun showBookmarkMessage(
        tweet: Tweet2,
        messageRes: Int,
        iconId: Int,
        scribeElement: String,
        scribeAssociation: ScribeAssociation2?
    ) {
        // With notifications on, the in-app message is never built, and without a scribe
        // association nothing is shown at all.
        if (subscriptionsFeatures.isBookmarkNotificationsEnabled()) {
            if (scribeAssociation != null) {
                // Only the element string picks Added over AlreadyAdded, so the success path must
                // pass exactly bookmark_added.
                val folderAction = if (scribeElement == "bookmark_added") {
                    FolderAction.Added(tweet.idString, scribeAssociation)
                } else {
                    FolderAction.AlreadyAdded(tweet.idString, scribeAssociation)
                }

                bookmarksNotificationPresenter.show(folderAction)
            }

            return
        }

        // The icon id (32 on success, 41 when already bookmarked) and the scribe element come from
        // the caller, and a tap on the message calls onUndoBookmarkClicked.
        inAppMessageManager.createRenderer(
            SystemInAppMessageData.Builder()
                .setTextRes(messageRes)
                .setIconIdentifier(iconId)
                .setOpenClickListener(::onUndoBookmarkClicked)
                .setDuration(MessagePresenter.Timeout.Medium)
                .setScribeElement(scribeElement)
                .build()
        )
    }

    private fun onUndoBookmarkClicked(view: View) {
        navigator.navigateTo(NavigationRequestBuilder.Builder().build())
    }

    fun onBookmarkAction(type: BookmarkAction) {
        // Other BookmarkAction types are ignored.
        if (type is BookmarkAction.AddBookmark) {
            disposables.add(bookmarkRepo.addBookmark(type.tweet)
                .subscribeWith(object : LoggingSubscriber<Result8<BookmarkResponse, EntityList>>() {
                    override fun onNext(result: Result8<BookmarkResponse, EntityList>) {
                        handleBookmarkResult(result, type.tweet, type.entityInfo, type.scribeContext)
                    }

                    // A failed stream shows the same generic error as an unrecognised error code.
                    override fun onError(e: Throwable) {
                        showErrorToast(ActionLabelsF.bookmarkErrorMessage, BookmarkEventLogger.bookmarkError())
                    }
                }))
        }
    }
}
