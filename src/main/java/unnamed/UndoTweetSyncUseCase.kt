/*
 * Runs the undo-tweet sync load and reports only completion or failure, dropping the loaded value.
 */
package unnamed

import io.reactivex.Completable

class UndoTweetSyncUseCase(private val updateSettingsDataSource: CollabRequestRunner) : UndoTweetSyncProvider {
    override fun undoTweetSync(undoTweetSyncData: UndoTweetSyncData): Completable =
        updateSettingsDataSource.load(undoTweetSyncData).ignoreElement()
}
