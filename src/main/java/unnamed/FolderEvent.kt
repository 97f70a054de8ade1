/*
 * Sealed set of folder events: some are singleton objects, and the rest are data classes carrying
 * payloads. The payloads are a loaded folder list, an error with a string resource id, folder id,
 * name and position for adds and removals, a timeline launch target, and an undo position.
 */
package unnamed

import androidx.annotation.StringRes

internal sealed class FolderEvent {
    object NoOpEvent : FolderEvent()
    data class LoadFolders(val result: List<BookmarkFolder>) : FolderEvent()
    data class ShowErrorSnackbar(
        val throwable: Throwable,
        @StringRes val message: Int
    ) : FolderEvent()

    data class RemovedFromFolder(
        val folderId: String,
        val name: String,
        val position: Int
    ) : FolderEvent()

    data class AddedToFolder(val folderId: String, val name: String, val position: Int) :
        FolderEvent()

    data class LaunchFolderTimeline(val folderId: String, val name: String) : FolderEvent()
    data class UndoMutation(val position: Int) : FolderEvent()
    object RetryEvent : FolderEvent()
    object RefreshEvent : FolderEvent()
}
