/*
 * Supplies two default bindings for the folder empty state: one ties FolderEmptyViewModel to a
 * lambda that reads isEnabled from each FolderEmptyViewState, and the other builds the view
 * delegate from the given factory.
 */
package unnamed

import com.twitter.app.bookmarks.folders.empty.FolderEmptyViewModel

internal interface FolderEmptyHost {

    fun folderEmptyViewModelBinding(): DelegateBinding<*, *> {
        return createMviViewModelBinding(FolderEmptyViewModel::class) { viewState: FolderEmptyViewState ->
            viewState.isEnabled
        }
    }

    fun folderEmptyViewDelegateBinding(
        factory: FolderEmptyViewDelegate.Factory,
    ): DelegateBinding<*, *> {
        return createViewDelegateBinder(factory::create)
    }
}
