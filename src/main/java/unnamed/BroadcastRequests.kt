/*
 * Builds edit-broadcast requests and wraps completables so that their failures are logged and
 * dropped. applyErrorHandling subscribes to the wrapped completable itself and keeps that
 * subscription in a CompositeDisposable, which is cleared once the release action's completable
 * emits. It also returns the same wrapped completable to the caller. One shared
 * NullPointerException instance is kept for callers to report a missing session cookie.
 */
package unnamed

import io.reactivex.disposables.CompositeDisposable
import tv.periscope.android.api.EditBroadcastRequest

object BroadcastRequests {
    private val cookieNotFoundError: NullPointerException =
        NullPointerException("Cookie not found in session cache")

    /**
     * Maps the named arguments onto the positional EditBroadcastRequest constructor, whose order
     * differs: the two replay times come straight after the title, and roomId comes after them.
     * Any edit here must keep that order.
     */
    private fun buildEditRequest(
        cookie: String,
        title: String,
        roomId: String,
        topicIds: Set<String>,
        isSpaceAvailableForReplay: Boolean,
        replayStartTime: Long?,
        replayThumbnailTimeCode: Long?,
        scheduledStartTime: Long?
    ): EditBroadcastRequest {
        return EditBroadcastRequest(
            cookie, title, replayStartTime, replayThumbnailTimeCode,
            roomId, scheduledStartTime, topicIds, isSpaceAvailableForReplay
        )
    }

    fun createEditBroadcastRequest(
        cookie: String,
        title: String,
        roomId: String,
        topicIds: Set<String>,
        isSpaceAvailableForReplay: Boolean,
        replayStartTime: Long?,
        replayThumbnailTimeCode: Long?,
        scheduledStartTime: Long?
    ): EditBroadcastRequest {
        return buildEditRequest(
            cookie,
            title,
            roomId,
            topicIds,
            isSpaceAvailableForReplay,
            replayStartTime,
            replayThumbnailTimeCode,
            scheduledStartTime
        )
    }

    /**
     * Returns the same exception instance on every read. It is built once when the object
     * initializes, so its stack trace points there and not at the caller.
     */
    val cookieError: NullPointerException
        get() = cookieNotFoundError

    fun applyErrorHandling(completable: CompletableTask, releaseCompletable: CompletableAction): CompletableTask {
        return applyErrorHandlingWithRelease(completable, releaseCompletable)
    }

    // Errors are logged and swallowed; the subscription lives until the release completable fires.
    private fun applyErrorHandlingWithRelease(
        completable: CompletableTask,
        releaseCompletable: CompletableAction
    ): CompletableTask {
        val result = completable
            .doOnError { error -> logCallFailure(error) }
            .onErrorComplete()
        val compositeDisposable = CompositeDisposable()
        releaseCompletable.asCompletable().subscribe { compositeDisposable.clear() }
        compositeDisposable.add(result.subscribe { })
        return result
    }

    private fun logCallFailure(e: Throwable) {
        val tag: String = CookieRequestHelper::class.simpleName ?: ""
        Logger.e(tag, "Call failed but result ignored", e)
    }
}
