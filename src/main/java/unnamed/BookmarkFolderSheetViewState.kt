package unnamed

// Define how the sheet will look when the sheet shows up
data class BookmarkFolderSheetViewState(val shownView: FolderAction2 = FolderAction2.ADD_TO_FOLDER) : EmptyMarker18
