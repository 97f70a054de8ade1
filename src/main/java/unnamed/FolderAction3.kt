/*
 * Defines a sealed set of folder actions, so a when over them can be exhaustive. Some actions
 * carry folder, tweet and position data, and others are stateless objects.
 */
package unnamed

sealed class FolderAction3 : EmptyMarker7 {
  /**
   * tweetId is a var, so it can change after the action is created.
   */
  data class AddToFolder(val title: String, val folderId: String, var tweetId: String?, val position: Int) : FolderAction3()
  object ClearFolderSelection : FolderAction3()
  data class LaunchFolderTimeline(val folderId: String, val name: String) : FolderAction3()

  object DismissFolderPrompt : FolderAction3()
  data class RemoveFromFolder(val title: String, val folderId: String, var tweetId: String?, val position: Int) : FolderAction3()

  data class RetrieveSlices(val tweetId: String?) : FolderAction3()
}
