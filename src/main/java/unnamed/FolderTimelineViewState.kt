/*
 * Immutable view state with an enabled flag and a folder id, defaulting to false and an empty id.
 */
package unnamed

data class FolderTimelineViewState(
    val isEnabled: Boolean = false,
    val folderId: String = "",
) : EmptyMarker18
