/*
 * Handles bookmark actions by sending a removal to the repository and reporting how it went. On
 * success it dispatches FolderAction.Dismissed; on a false result or an error it calls the
 * toaster's measureSpace with a string and logs an unbookmark error. Every subscription goes into
 * one DisposableCollection, which is disposed when the release completable completes. Action types
 * other than RemoveFromBookmarks do nothing.
 */
package unnamed

class BookmarkActionHandler(
    private val bookmarkRepo: BookmarkRepo,
    private val toaster: LayoutCalculator,
    private val eventDispatcher: ValueSink<FolderAction>,
    releaseCompletable: CompletableAction
) {
    private val disposables = DisposableCollection()

    /**
     * Ties the lifetime of every pending removal to the completable passed in, since subscriptions
     * are only released here.
     */
    init {
        releaseCompletable.onCompleteRun {
            disposables.dispose()
        }
    }

    fun handleAction(type: BookmarkAction) {
        when(type) {
            is BookmarkAction.RemoveFromBookmarks -> {
                val id = type.tweet.stringId
                disposables.add(
                    bookmarkRepo.remove(id, type.entityId)
                        .subscribe(BookmarkSubscriber(type, this))
                )
            }
            else -> {}
        }
    }

    /**
     * A true result counts as removed; false shows bookmark_not_removed instead of dismissing.
     */
    private fun showResultFor(z: Boolean) {
        if (z) {
            eventDispatcher.accept(FolderAction.Dismissed)
        } else {
            toaster.measureSpace(BookmarkStrings.bookmark_not_removed, 0)
            EventLogger.logNamespace(BookmarkEventLogger.unbookmarkError())
        }
    }

    private class BookmarkSubscriber(private val action: BookmarkAction, private val handler: BookmarkActionHandler) : LoggingSubscriber<OperationResult<BookmarkResult, EntityList>>() {
        override fun onNext(result: OperationResult<BookmarkResult, EntityList>) {
            // The cast holds because handleAction only builds this subscriber for
            // RemoveFromBookmarks, and results are shown only when the action asks for an in-app
            // message.
            if ((action as BookmarkAction.RemoveFromBookmarks).useInAppMessage) {
                handler.showResultFor(result.value)
            }
        }

        /**
         * Errors are always reported, whatever useInAppMessage says, with a different string from
         * the false-result case.
         */
        override fun onError(e: Throwable) {
            handler.toaster.measureSpace(BookmarkStrings.bookmark_remove_error, 0)
            EventLogger.logNamespace(BookmarkEventLogger.unbookmarkError())
        }
    }
}
