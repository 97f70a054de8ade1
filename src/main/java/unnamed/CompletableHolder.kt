package unnamed

import io.reactivex.Completable

/**
 * Holds the Completable that completes when its owner's scope ends.
 */
interface CompletableHolder {
    val completable: Completable
}
