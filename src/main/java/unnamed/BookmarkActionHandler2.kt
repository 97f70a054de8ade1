/*
 * Turns folder add-or-remove bookmark actions into folder events keyed by the tweet id string, and
 * ignores every other action.
 */
package unnamed

class BookmarkActionHandler2(private val bookmarkEventDispatcher: ValueSink<FolderAction>) {

  fun handleAction(type: BookmarkAction) {
    if (type is BookmarkAction.AddRemoveFromFolder) {
      bookmarkEventDispatcher.accept(FolderAction.AddRemoveFromFolder(type.tweet.idString))
    }
  }
}
