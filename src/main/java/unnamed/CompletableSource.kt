package unnamed

import io.reactivex.Completable

/**
 * A Completable Source is an interface that defines one method getCompletable which
 * returns a [Completable].
 */
interface CompletableSource {

    fun getCompletable(): Completable

    companion object {
        /**
         * A [CompletableSource] whose completable is already complete.
         */
        val NO_OP = object : CompletableSource {
            // Completes at once on subscription, so NO_OP fits wherever no work is needed.
            override fun getCompletable(): Completable {
                return Completable.complete()
            }
        }
    }
}
