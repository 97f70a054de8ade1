/*
 * Combines the UI, activity, fragment and argument graphs with the bookmark retained object graph
 * into one interface.
 */
package unnamed;

import com.twitter.app.bookmarks.di.retained.BookmarkActivityRetainedObjectGraph;

public interface BookmarkActivityRetainedComponent
    extends UiComponent, BookmarkActivityRetainedObjectGraph, ActivityGraph, FragmentGraph, ArgsComponent
{
}
