/*
 * Immutable view state with an enabled flag and a folder name, disabled and empty by default.
 */
package unnamed

data class CreateFolderViewState(
    val isEnabled: Boolean = false,
    val folderName: String = ""
) : EmptyMarker18
