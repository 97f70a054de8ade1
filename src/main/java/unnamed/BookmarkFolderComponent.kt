/*
 * Wires the bookmark folder screen: a retained view-model config under a named subgraph scope, a
 * view binder built from the delegate factory, and a cast from a plain Activity.
 */
package unnamed

import android.app.Activity
import com.twitter.app.bookmarks.folders.BookmarkFolderActivity
import com.twitter.app.bookmarks.folders.BookmarkFolderViewModel

interface BookmarkFolderComponent {
    fun bookmarkFolderConfig(): ViewBinderConfig =
        ViewBinderConfig(
            ViewModelKey(BookmarkFolderViewModel::class.java, ""),
            SubgraphScope.Named("BookmarkFolder"),
            ViewModelRetention.Retained
        )

    fun bindBookmarkFolderActivity(factory: BookmarkFolderViewDelegate.Factory): ViewBinder<*, *> =
        createViewDelegateBinder(factory::create)

    /**
     * Throws ClassCastException when given any other Activity type.
     */
    fun toBookmarkFolderActivity(activity: Activity): BookmarkFolderActivity =
        activity as BookmarkFolderActivity
}
