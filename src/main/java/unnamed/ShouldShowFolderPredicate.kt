/*
 * Lets the folder view model bind only when the folder timeline state has isEnabled set to true.
 */
package unnamed

object ShouldShowFolderPredicate : (FolderTimelineViewState) -> Boolean {
    override fun invoke(it: FolderTimelineViewState): Boolean {
        return it.isEnabled
    }
}
