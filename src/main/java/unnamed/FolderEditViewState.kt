/*
 * Immutable state for editing a folder's name, defaulting to empty strings and disabled.
 */
package unnamed

data class FolderEditViewState(
    val originalName: String = "",
    val updatedName: String = "",
    val folderId: String = "",
    val isEnabled: Boolean = false
) : EmptyMarker
