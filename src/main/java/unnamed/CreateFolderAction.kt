package unnamed

sealed class FolderAction : EmptyMarker
{
    data class CreateFolder(
        val name: String,
        val tweetId: String? = null
    ) : FolderAction()
}
