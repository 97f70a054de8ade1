package unnamed

import android.app.Activity
import com.twitter.app.bookmarks.folders.BookmarkFolderActivity
import com.twitter.app.bookmarks.folders.peek.BookmarkPeekActivity
import com.twitter.app.bookmarks.legacy.BookmarkActivity

/**
 * Provides the bookmark activity classes.
 */
interface BookmarkActivityProvider {
    /**
     * The folder activity class to use.
     */
    val folderActivityClass: Class<out Activity>
        get() = BookmarkFolderActivity::class.java

    /**
     * The peek activity class to use.
     */
    val peekActivityClass: Class<out Activity>
        get() = BookmarkPeekActivity::class.java

    /**
     * The bookmark activity class to use.
     */
    val bookmarkActivityClass: Class<out Activity>
        get() = BookmarkActivity::class.java
}
