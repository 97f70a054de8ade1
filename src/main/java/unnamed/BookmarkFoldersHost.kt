/*
 * Default factory methods for a bookmark-folder timeline. They build a view-model binder keyed by
 * class and gated by ShouldShowFolderPredicate, a view-delegate binder from a presenter factory, a
 * tagged bottom-sheet helper and an event subject.
 */
package unnamed

import androidx.fragment.app.FragmentManager
import com.twitter.app.bookmarks.folders.folder.FolderTimelineViewModel

interface BookmarkFoldersHost {

    fun folderTimelineViewModelProvider(): ViewBinder7<*, *> {
        return ViewStubBinders.bindByKClass(FolderTimelineViewModel::class, ShouldShowFolderPredicate)
    }

    fun folderTimelineViewDelegateProvider(factory: FolderPresenterFactory): ViewBinder7<*, *> {
        return (factory::create).createViewDelegateBinder()
    }


    fun createBottomSheet(fragmentManager: FragmentManager) : DialogFragmentHelper {
        return DialogFragmentHelper(fragmentManager, "bookmark_folders_timeline_bottom_sheet")
    }

    /**
     * Each call makes a new subject, so parts that must exchange folder events need to share one
     * instance.
     */
    fun createFolderSubject(): PublishSubject<FolderEvent> {
        return PublishSubject.create()
    }

}
