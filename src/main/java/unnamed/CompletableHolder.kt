package unnamed

/**
 * Holds the Completable that completes when its owner's scope ends.
 */
interface CompletableHolder {
    val completable: hp6
}
