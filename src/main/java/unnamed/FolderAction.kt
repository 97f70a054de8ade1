/*
 * Closed set of folder actions for a tweet: Idle and Dismissed carry no data, while the rest carry
 * tweet or folder ids, a folder name, scribe context or an error message.
 */
package unnamed

sealed class FolderAction {
    object Idle : FolderAction()
    data class AddRemoveFromFolder(val tweetId: String) : FolderAction()
    data class AddedToFolder(val name: String, val folderId: String, val closeActivity: Boolean) : FolderAction()
    data class RemovedFromFolder(val name: String, val folderId: String, val closeActivity: Boolean) : FolderAction()
    data class Added(val tweetId: String, val scribeContext: ScribeAssociation2) : FolderAction()
    data class AlreadyAdded(val tweetId: String, val scribeContext: ScribeAssociation2) : FolderAction()
    object Dismissed : FolderAction()
    data class Error(val message: String) : FolderAction()
}
