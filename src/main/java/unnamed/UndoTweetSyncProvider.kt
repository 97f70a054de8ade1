package unnamed

import io.reactivex.Completable

/**
 * Callers learn whether the sync succeeded or failed through the returned Completable.
 */
interface UndoTweetSyncProvider {

    /**
     * Syncs the given undo tweet data.
     */
    fun undoTweetSync(undoTweetSyncData: UndoTweetSyncData): Completable
}
