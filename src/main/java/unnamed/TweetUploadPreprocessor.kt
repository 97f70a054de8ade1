/*
 * Handles an upload context by submitting its tweet id and media timestamp through
 * GuestSheetHost's sheet. It does this only when isVoiceRoomEnabled accepts the context. The
 * returned Promise resolves true on a successful submit and false otherwise. Missing data or a
 * disabled context returns an already-false promise. Each submit subscription is added to
 * uploadSignal, so cancel clears all of them at once.
 */
package unnamed

import com.twitter.api.upload.request.progress.ProgressUpdatedEvent
import io.reactivex.disposables.CompositeDisposable

/**
 * An [UploadPreprocessor] that submits the tweet id and timestamp of a supported upload context.
 */
internal class TweetUploadPreprocessor : UploadPreprocessor() {

    private val uploadSignal = CompositeDisposable()

    override fun cancel(tweetUploadContext: AudioSpaceState): Boolean {
        // Clears every pending submit, not just the one for this context, and always reports true.
        uploadSignal.clear()
        return true
    }

    override fun upload(
        tweetUploadContext: AudioSpaceState,
        progressEventListener: ProgressListener3<ProgressUpdatedEvent>
    ): UploadTask<*> {
        return if (isVoiceRoomEnabled(tweetUploadContext)) {
            val promise = Promise<Boolean>()
            val tweetId = tweetUploadContext.tweet?.status?.idAsString()
            // A zero or negative lastModified becomes null. For example, 0 maps to null, so
            // nothing is submitted.
            val tweetTimestamp =
                (tweetUploadContext.mediaInfo?.lastModified ?: 0L).takeIf { it > 0 }
            if (tweetId == null || tweetTimestamp == null) {
                // We have nothing to upload
                Promise<Boolean>().apply {
                    set(false)
                }
            } else {
                GuestSheetHost.get()
                    .sheet.submit(
                        tweetId,
                        tweetTimestamp
                    )
                    .doOnSuccess { promise.set(true) }
                    .subscribe({ }, { promise.set(false) })
                    .let(uploadSignal::add)
                // The promise stays pending until the submit succeeds or fails, or never resolves
                // if cancel disposes the subscription first.
                return promise
            }
        } else {
            Promise<Boolean>().apply {
                set(false)
            }
        }
    }

    companion object {

        /**
         * @return always `true`.
         */
        @JvmStatic
        fun isSupported(): Boolean = true

        /**
         * @return `true` if the given [AudioSpaceState] can be uploaded.
         */
        @JvmStatic
        fun canUpload(uploadContext: AudioSpaceState): Boolean {
            // Applies the same check as upload, so true here means upload will try a submit.
            return isVoiceRoomEnabled(uploadContext)
        }
    }
}
