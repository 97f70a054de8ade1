package unnamed

import io.reactivex.Completable

/** Something that completes once, such as the end of a scope; its holders watch for that. */
interface CompletionSource {
    fun observeComplete(): Completable
}
