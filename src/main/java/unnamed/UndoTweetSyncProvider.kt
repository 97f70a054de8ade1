package unnamed

/**
 * Callers learn whether the sync succeeded or failed through the returned CompletableResult.
 */
interface UndoTweetSyncProvider {

    /**
     * Syncs the given undo tweet data.
     */
    fun undoTweetSync(undoTweetSyncData: UndoTweetSyncData): CompletableResult
}
