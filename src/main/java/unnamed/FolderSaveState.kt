package unnamed

import androidx.annotation.StringRes

/**
 * Initial comes before any save attempt; FolderSaved carries the saved name, ShowError a string
 * resource id for its message.
 */
sealed class FolderSaveState {

    /**
     * The initial state before a save attempted.
     */
    object Initial : FolderSaveState()

    /**
     * Emitted when a folder was saved successfully.
     */
    data class FolderSaved(val name: String) : FolderSaveState()

    /**
     * Emitted when an error occurred while attempting to save a folder.
     */
    data class ShowError(
        val throwable: Throwable,
        @StringRes val message: Int
    ) : FolderSaveState()
}
