/*
 * Immutable view state for the shown folder dialog, which is a new-folder state by default.
 */
package unnamed

data class BookmarkFolderViewState(val shownView:DialogState.FolderState = DialogState.FolderState.NewFolder()) : ViewState2{
    
    fun copyWithShownView(shownView:DialogState.FolderState) = BookmarkFolderViewState(shownView)
}
