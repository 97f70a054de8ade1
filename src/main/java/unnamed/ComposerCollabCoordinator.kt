/*
 * Keeps collaborator data in step between a dispatcher, the collab view model and the first
 * composer item. Construction subscribes to the dispatcher and disposes of that subscription when
 * releaseCompletable completes.
 */
package unnamed

import com.twitter.composer.collab.ComposerCollabViewModel
import io.reactivex.disposables.CompositeDisposable

class ComposerCollabCoordinator constructor(
    releaseCompletable: ReleaseCompletable,
    composerCollabDispatcher: ComposerCollabDispatcher,
    private val collabViewModel: ComposerCollabViewModel,
    private val itemManager: ComposerItemManager,
) {
    private val collabDisposables = CompositeDisposable()

    init {
        releaseCompletable.onCompleteRun { collabDisposables.dispose() }
        collabDisposables.add(composerCollabDispatcher.subscribe { applyCollab(it.orNull()) })
    }

    fun applyCollab(zs: Collaborators?) {
        collabViewModel.setCollabData(zs)
        // Only the item at index 0 gets collaborators, and it is updated only when the value
        // differs, so a repeated value triggers no updateItem call.
        if (itemManager.itemCount > 0) {
            val item = itemManager.getComposerItemForIndex(0)
            if (item.content.collabData != zs) {
                item.content.collabData = zs
                itemManager.updateItem(item)
            }
        }
    }

    fun clear() {
        collabViewModel.clearDraft()
    }
}
